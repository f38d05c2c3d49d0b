/*
 * Empty type that is passed to each network provider in AppComponent.
 */
package app.di;

public final class NetworkModule {

}
