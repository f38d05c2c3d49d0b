/*
 * Empty marker type with no members, used only as a type that GoalStore extends and GoalRepository
 * holds.
 */
package app.api;

public interface GoalApi {
}
