/*
 * Lightweight copy of a fellowship keyed by player UUIDs, with a UUID-to-username map filled from
 * GameProfiles. The owner is held apart from the member set: the constructor does not add the
 * owner to members, and setOwner moves the previous owner into members while taking the new owner
 * out of members and admins. isOwned and isAdminned are flags supplied by callers and change only
 * through the constructor, setOwner, setAdmin and removeAdmin.
 */
package lotr.common.fellowship;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.item.ItemStack;

public class FellowshipClient {
	private final UUID FellowshipId;
	private String FellowshipName;
	private UUID FellowshipOwner;
	private Set<UUID> FellowshipMembers = new HashSet<>();
	private Set<UUID> FellowshipAdmins = new HashSet<>();
	/**
	 * Option flags start false and the icon null until their setters run.
	 */
	private boolean PreventHiredFF;
	private boolean PreventPVP;
	private boolean ShowMap;
	private ItemStack icon;
	private boolean isOwned;
	private boolean isAdminned;
	private Map<UUID,String> usernameMap = new HashMap<>();
	
	public FellowshipClient(UUID id, String name, boolean owned, boolean admin, GameProfile owner,List<GameProfile> members)
	{
		this.FellowshipId=id;
		this.FellowshipName=name;
		this.isOwned=owned;
		this.isAdminned=admin;
		this.FellowshipOwner=owner.getId();
		usernameMap.put(FellowshipOwner,owner.getName());
		for (GameProfile member : members) {
			FellowshipMembers.add(member.getId());	
			usernameMap.put(member.getId(),member.getName());
		}
	}
	
	/**
	 * Nothing changes when the owner is the same; the new owner's name is recorded, while the
	 * previous owner's name stays in the map.
	 */
	public void setOwner(GameProfile newOwner, boolean owned) {
		UUID prevOwnerUuid = this.FellowshipOwner;
		UUID newOwnerUuid = newOwner.getId();
		if (!prevOwnerUuid.equals(newOwnerUuid)) {
			this.FellowshipMembers.add(prevOwnerUuid);
			this.FellowshipOwner=newOwnerUuid;
			this.usernameMap.put(FellowshipOwner,newOwner.getName());
			this.FellowshipMembers.remove(newOwnerUuid);
			this.FellowshipAdmins.remove(newOwnerUuid);
			this.isOwned=owned;
			// Passing owned as true also clears isAdminned.
			if (this.isOwned) {
				this.isAdminned=false;
			}
		}
	}

	public void addMember(GameProfile member) {
		UUID memberUuid = member.getId();
		if (!this.FellowshipMembers.contains(memberUuid)) {
			this.FellowshipMembers.add(memberUuid);
			this.usernameMap.put(memberUuid, member.getName());
		}
	}
	
	/**
	 * Unknown profiles are ignored; a removed member also loses their username entry and admin
	 * status.
	 */
	public void removeMember(GameProfile member) {
		UUID memberUuid = member.getId();
		if (this.FellowshipMembers.contains(memberUuid)) {
			this.FellowshipMembers.remove(memberUuid);
			this.usernameMap.remove(memberUuid);
			this.FellowshipAdmins.remove(memberUuid);
		}
	}
	
	/**
	 * Replaces the admin set by reference.
	 */
	public void setAdmins(Set<UUID> admins) {
		this.FellowshipAdmins=admins;
	}

	/**
	 * isAdminned is updated only when the UUID was not already an admin; a repeated call leaves
	 * the flag as it was.
	 */
	public void setAdmin(UUID playerUuid, boolean adminned) {
		if (!this.FellowshipAdmins.contains(playerUuid)) {
			this.FellowshipAdmins.add(playerUuid);
			this.isAdminned=adminned;
		}
	}
	
	/**
	 * As with setAdmin, the flag changes only when an admin was actually removed.
	 */
	public void removeAdmin(UUID playerUuid, boolean adminned) {
		if (this.FellowshipAdmins.contains(playerUuid)) {
			this.FellowshipAdmins.remove(playerUuid);
			this.isAdminned=adminned;
		}
	}

	
	public String getFellowshipName() {
		return FellowshipName;
	}

	public void setFellowshipName(String fellowshipName) {
		FellowshipName = fellowshipName;
	}

	public boolean isPreventHiredFF() {
		return PreventHiredFF;
	}

	public void setPreventHiredFF(boolean preventHiredFF) {
		PreventHiredFF = preventHiredFF;
	}

	public boolean isPreventPVP() {
		return PreventPVP;
	}

	public void setPreventPVP(boolean preventPVP) {
		PreventPVP = preventPVP;
	}

	public boolean isShowMap() {
		return ShowMap;
	}

	public void setShowMap(boolean showMap) {
		ShowMap = showMap;
	}

	public ItemStack getIcon() {
		return icon;
	}

	public void setIcon(ItemStack icon) {
		this.icon = icon;
	}

	public UUID getFellowshipId() {
		return FellowshipId;
	}

	public UUID getFellowshipOwner() {
		return FellowshipOwner;
	}

	public Set<UUID> getFellowshipMembers() {
		return FellowshipMembers;
	}
	
	public Set<UUID> getFellowshipAdmins() {
		return FellowshipAdmins;
	}

	public boolean isOwned() {
		return isOwned;
	}

	public boolean isAdminned() {
		return isAdminned;
	}
	
}
