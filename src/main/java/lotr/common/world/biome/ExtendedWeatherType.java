/*
 * Lists the weather modes a biome can report: none, ashfall or sandstorm.
 */
package lotr.common.world.biome;

public enum ExtendedWeatherType {
    NONE, ASHFALL, SANDSTORM;
}
