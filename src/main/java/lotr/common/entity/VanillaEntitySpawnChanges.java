/*
 * Declares an empty public class with no fields or methods.
 */
package lotr.common.entity;

public class VanillaEntitySpawnChanges {
}
