/*
 * Supplies fixed size values: five for classic biomes and six for rivers.
 */
package lotr.common.world.gen;

public class MiddleEarthBiomeGenSettings
{
    public int getClassicBiomeSize()
    {
        return 5;
    }

    public int getRiverSize()
    {
        return 6;
    }
}
