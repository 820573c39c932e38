/*
 * Holds a fixed snapshot of one castle: an ID, a name, the x and z position, the faction, the
 * owner and conqueror fellowships and the next sieging fellowship. All fields are set once in the
 * constructor and exposed only through getters. Height, siege times, resources and upgrades are
 * left out.
 */
package lotr.common.data;

import java.util.UUID;

import lotr.common.fac.FactionPointer;

public class CastleDataView {
    /**
     * CastleData has no ID of its own; this one comes from whoever builds the view.
     */
    private final UUID id;
    private final String name;
    private final int xPos;
    private final int zPos;
    private final UUID owningFellowshipId;
    private final String owningFellowshipName;
    private final FactionPointer faction;
    private final UUID conquerorFellowshipId;
    private final String conquerorFellowshipName;
    private final UUID nextSiegedByFsId;
    /**
     * Values are stored as given, so null IDs or names pass through unchanged.
     */
    public CastleDataView(UUID id, String name, int xPos, int zPos, UUID owningFellowshipId, String owningFellowshipName, FactionPointer faction, UUID conquerorFellowshipId, String conquerorFellowshipName, UUID nextSiegedByFsId) {
        this.id = id;
        this.name = name;
        this.xPos = xPos;
        this.zPos = zPos;
        this.owningFellowshipId = owningFellowshipId;
        this.owningFellowshipName = owningFellowshipName;
        this.faction = faction;
        this.conquerorFellowshipId = conquerorFellowshipId;
        this.conquerorFellowshipName = conquerorFellowshipName;
        this.nextSiegedByFsId = nextSiegedByFsId;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getxPos() {
        return xPos;
    }

    public int getzPos() {
        return zPos;
    }

    public UUID getOwningFellowshipId() {
        return owningFellowshipId;
    }

    public String getOwningFellowshipName() {
        return owningFellowshipName;
    }

    public FactionPointer getFaction() {
        return faction;
    }

    public UUID getConquerorFellowshipId() {
        return conquerorFellowshipId;
    }

    public String getConquerorFellowshipName() {
        return conquerorFellowshipName;
    }

    public UUID getNextSiegedByFsId() {
        return nextSiegedByFsId;
    }
}
