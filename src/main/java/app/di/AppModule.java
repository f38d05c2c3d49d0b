/*
 * Empty type that is passed to the app-level providers in AppComponent.
 */
package app.di;

public final class AppModule {
}
