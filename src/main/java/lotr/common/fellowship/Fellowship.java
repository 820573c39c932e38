/*
 * Server-side model of a fellowship: an owner UUID, a set of member views with an admin subset,
 * and option flags, kept as one NBT compound. Most changes call markDirty,
 * FellowshipServerData.saveAll writes only fellowships with that flag set, and save clears it.
 * Adding or removing members and changing the owner also update per-player fellowship data through
 * LOTRLevelData, so a player's records follow the member set. isFellowshipMember and the role
 * checks built on it match players by UUID. evaluateCastlesAndGiveReward walks the global castle
 * map and pays out due resources for castles this fellowship holds.
 */
package lotr.common.fellowship;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import lotr.common.data.CastleData;
import lotr.common.data.LOTRLevelData;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class Fellowship {
	private final UUID fellowshipId;
	private String fellowshipName;
	private UUID fellowshipOwner;
	/**
	 * Members and admins hold FellowshipPlayerView objects; save writes admin status only for
	 * views that are also members, so an admin outside the member set is lost on reload.
	 */
	private Set<FellowshipPlayerView> fellowshipMembers = new HashSet<>();
	private Set<FellowshipPlayerView> fellowshipAdmins = new HashSet<>();
	private boolean preventHiredFF = true;
	private boolean preventPVP = true;
	private boolean showMap = true;
	/**
	 * Dirty flag: set by markDirty and cleared only at the end of save.
	 */
	private boolean needsSaving = false;
	private boolean disbanded;
	private boolean isGreatFs=false;
	private ItemStack icon = ItemStack.field_190927_a;


	/**
	 * New fellowship with a random id; the owner starts as both member and admin. It is registered
	 * nowhere until createAndRegister runs.
	 */
	public Fellowship(String publicName, FellowshipPlayerView owner)
	{
		this.fellowshipId = UUID.randomUUID();
		this.fellowshipName = publicName;
		this.fellowshipOwner=owner.getId();
		this.fellowshipMembers.add(owner);
		this.fellowshipAdmins.add(owner);
	}
	

	/**
	 * Shell filled in by load: name and owner stay null until load reads them, and the flags keep
	 * their field defaults.
	 */
	public Fellowship(UUID ID)
	{
		this.fellowshipId = ID;
	}
	
	/**
	 * Stores the given sets by reference, without copying; preventHiredFF is not a parameter and
	 * keeps its default of true.
	 */
	public Fellowship(UUID fellowshipId, String fellowshipName, UUID fellowshipOwner, Set<FellowshipPlayerView> members,
			Set<FellowshipPlayerView> admins,
			 boolean preventPVP, boolean showMap,
			 boolean disbanded,boolean isGreatFs
			, ItemStack icon) {
		this.fellowshipId = fellowshipId;
		this.fellowshipName = fellowshipName;
		this.fellowshipOwner = fellowshipOwner;
		this.fellowshipMembers = members;
		this.fellowshipAdmins = admins;
		this.preventPVP = preventPVP;
		this.showMap = showMap;
		this.disbanded = disbanded;
		this.isGreatFs=isGreatFs;
		this.icon = icon;
	}
	
	public void markDirty()
	{
		this.needsSaving=true;
	}

	public boolean needsSave()
	{
		return needsSaving;
	}
		
	/**
	 * Puts the fellowship into the server cache and the owner's player data, then marks it dirty
	 * so the next saveAll writes its file; before this, getFellowship can find it only by loading
	 * that file.
	 */
	public void createAndRegister()
	{
		FellowshipServerData.addFellowship(this);
		LOTRLevelData.serverInstance().getData(null, fellowshipOwner).getFellowshipData().addFellowship(this);
		markDirty();
	}

	/**
	 * Both sets are cleared before reading, so loading into an existing object replaces its
	 * membership instead of merging.
	 */
	public void load(CompoundNBT compound) {
		this.disbanded = compound.func_74767_n("Disbanded");
		if (compound.func_74764_b("Owner")) {
			this.fellowshipOwner = UUID.fromString(compound.func_74779_i("Owner"));
		}
		fellowshipMembers.clear();
		fellowshipAdmins.clear();
		// 10 is the NBT compound tag type, so only compound entries are read from the list.
		ListNBT memberTags = compound.func_150295_c("Members", 10);
		for(int i=0;i<memberTags.size();i++) {
			CompoundNBT nbt = memberTags.func_150305_b(i);
			UUID memberId = nbt.func_186857_a("MemberId");
			String memberName = nbt.func_74779_i("MemberName");
			FellowshipPlayerView member = new FellowshipPlayerView(memberId,memberName);
			fellowshipMembers.add(member);
			// Admin status is stored per member entry and only when true, so an entry without the
			// key is a plain member.
			if (nbt.func_74764_b("Admin")) {
				 boolean isAdmin= nbt.func_74767_n("Admin");
				 if (isAdmin) {
					 fellowshipAdmins.add(member);
				 }
			}
		}
		// Each key guarded by a presence check leaves its field at the current value when absent,
		// so a compound lacking it falls back to the defaults.
		if (compound.func_74764_b("Icon")) {
			CompoundNBT item = compound.func_74775_l("Icon");
			icon = ItemStack.func_199557_a(item);
		}
		if (compound.func_74764_b("Name")) {
			this.fellowshipName = compound.func_74779_i("Name");
		}
		if (compound.func_74764_b("preventPVP")) {
			this.preventPVP = compound.func_74767_n("preventPVP");
		}
		if (compound.func_74764_b("isGreatFs")) {
			this.isGreatFs=compound.func_74767_n("isGreatFs");
		}
		if (compound.func_74764_b("preventHiredFF")) {
			this.preventHiredFF = compound.func_74767_n("preventHiredFF");
		}
		if (compound.func_74764_b("showMap")) {
			this.showMap = compound.func_74767_n("showMap");
		}
	}

	public void save(CompoundNBT compound) {
		compound.func_74757_a("Disbanded", this.disbanded);
		if (this.fellowshipOwner != null) {
			compound.func_74778_a("Owner", this.fellowshipOwner.toString());
		}
		ListNBT memberTags = new ListNBT();
		Iterator<FellowshipPlayerView> memberIterator = fellowshipMembers.iterator();
		while(memberIterator.hasNext()) {
			FellowshipPlayerView member = memberIterator.next();
			CompoundNBT nbt = new CompoundNBT();
			nbt.func_186854_a("MemberId",member.getId());
			nbt.func_74778_a("MemberName",member.getName());
			// The admin check uses the set's own equality for views, so an admin view not equal to
			// this member view is not flagged.
			if (fellowshipAdmins.contains(member)) {
				nbt.func_74757_a("Admin", true);
			}
			memberTags.add(nbt);
		}
		compound.func_218657_a("Members", memberTags);
		if (this.icon != null) {
			CompoundNBT nbt = new CompoundNBT();
			CompoundNBT item = this.icon.serializeNBT();
			compound.func_218657_a("Icon", item);
		}
		if (fellowshipName != null) {
			compound.func_74778_a("Name",	fellowshipName);
		}
		compound.func_74757_a("preventPVP",preventPVP);
		compound.func_74757_a("isGreatFs",isGreatFs);
		compound.func_74757_a("preventHiredFF",preventHiredFF);
		compound.func_74757_a("showMap",showMap);
		
		// Cleared here, so saveAll skips this fellowship until the next markDirty.
		needsSaving=false;
	}

	public String getFellowshipName() {
		return this.fellowshipName;
	}
	
	public void setFellowshipName(String name) {
		this.fellowshipName=name;
		markDirty();
	}

	public UUID getFellowshipId() {
		return this.fellowshipId;
	}

	public UUID getOwnerUUID() {
		return this.fellowshipOwner;
	}
	
	public boolean isFellowshipOwner(UUID player) {
		return fellowshipOwner.equals(player);
	}
	
	public boolean isFellowshipMember(UUID player) {
		return this.fellowshipMembers.stream().anyMatch(pv->pv.getId().equals(player));
	}
	
	/**
	 * Requires membership too: an admin view whose id matches no member returns false.
	 */
	public boolean isFellowshipAdmin(UUID player) {
		return isFellowshipMember(player) && this.fellowshipAdmins.stream().anyMatch(pv->pv.getId().equals(player));
	}
	
	/**
	 * The owner counts even when the owner is not in the member set.
	 */
	public boolean isInFellowship(UUID player) {
		return isFellowshipMember(player) || isFellowshipOwner(player);
	}
		
	/**
	 * The owner always has edit powers; anyone else needs admin status, which already implies
	 * membership.
	 */
	public boolean hasEditPowers(UUID player) {
		return (isFellowshipMember(player) && isFellowshipAdmin(player)) || fellowshipOwner.equals(player);
	}
	
	/**
	 * The member set is left unchanged, so a previous owner stays a member if listed; only the new
	 * owner's admin view is dropped. The call re-registers with the new owner's player data, since
	 * the field is updated first.
	 */
	public void setOwnerUUID(UUID ownerUUID) {
		this.fellowshipOwner = ownerUUID;
		this.fellowshipAdmins.removeIf(p->p.getId().equals(ownerUUID));
		LOTRLevelData.serverInstance().getData((World)null, fellowshipOwner).getFellowshipData().addFellowship(this);
		markDirty();
	}
	
	/**
	 * Same set changes as setOwnerUUID, but without touching player data or the dirty flag.
	 */
	public void setOwnerUUIDOnClient(UUID ownerUUID) {
		this.fellowshipOwner = ownerUUID;
		this.fellowshipAdmins.removeIf(p->p.getId().equals(ownerUUID));
	}

	
	/**
	 * Ignores the owner and any player whose id is already a member; on success it re-registers
	 * the fellowship in the owner's fellowship data.
	 */
	public void addFellowshipMember(FellowshipPlayerView player) {
		if (!isFellowshipOwner(player.getId())) {
			if (!this.fellowshipMembers.stream().anyMatch(p->p.getId().equals(player.getId()))) {
				this.fellowshipMembers.add(player);
				LOTRLevelData.serverInstance().getData(null, fellowshipOwner).getFellowshipData().addFellowship(this);
				markDirty();
			}
		}		
	}
	
	/**
	 * Removal matches by id and also drops admin status; the fellowship leaves the removed player's
	 * data.
	 */
	public void removeFellowshipMember(UUID playerId) {
		if (this.fellowshipMembers.stream().anyMatch(p->p.getId().equals(playerId))) {
			this.fellowshipMembers.removeIf(p->p.getId().equals(playerId));
			this.fellowshipAdmins.removeIf(p->p.getId().equals(playerId));
			LOTRLevelData.serverInstance().getData(null, playerId).getFellowshipData().removeFellowship(this);
			markDirty();
		}
	}
	
	public void removeFellowshipMember(FellowshipPlayerView player) {
		// Presence is checked with the set's own equality for views, while the removal itself then
		// matches by id.
		if (this.fellowshipMembers.contains(player)) {
			this.fellowshipMembers.removeIf(p->p.getId().equals(player.getId()));
			this.fellowshipAdmins.removeIf(p->p.getId().equals(player.getId()));
			LOTRLevelData.serverInstance().getData(null, player.getId()).getFellowshipData().removeFellowship(this);
			markDirty();
		}		
	}
	
	/**
	 * Returns the live set; changes made through it skip markDirty and player data.
	 */
	public Set<FellowshipPlayerView> getFellowshipMembers() {
		return fellowshipMembers;
	}
	
	/**
	 * Returns a copy of the member set.
	 */
	public Set<FellowshipPlayerView> getAllFellowshipMembers() {
		return new HashSet<>(fellowshipMembers);
	}

	/**
	 * Replaces the set by reference, without marking dirty or updating player data.
	 */
	public void setFellowshipMembers(Set<FellowshipPlayerView> fellowshipMembers) {
		this.fellowshipMembers = fellowshipMembers;
	}
	
	public void setFellowshipAdmins(Set<FellowshipPlayerView> fellowshipAdmins) {
		this.fellowshipAdmins = fellowshipAdmins;
	}
	
	public Set<FellowshipPlayerView> getFellowshipAdmins() {
		return fellowshipAdmins;
	}
	
	public void addFellowshipAdmin(FellowshipPlayerView player) {
		// Non-members cannot become admins, and an existing admin is a no-op with no dirty mark;
		// both checks use view equality, not id.
		if (this.fellowshipMembers.contains(player) && !this.fellowshipAdmins.contains(player)) {
			this.fellowshipAdmins.add(player);
			markDirty();
		}
	}
	
	public void removeFellowshipAdmin(FellowshipPlayerView player) {
		if (this.fellowshipMembers.contains(player) && this.fellowshipAdmins.contains(player)) {
			this.fellowshipAdmins.remove(player);
			markDirty();
		}
	}
	
	public boolean isPreventPVP() {
		return preventPVP;
	}
	public void setPreventPVP(boolean allowPVP) {
		this.preventPVP = allowPVP;
		markDirty();
	}
		
	public boolean isGreatFs() {
		return isGreatFs;
	}
	
	/**
	 * Unlike the other setters this does not call markDirty, so the flag reaches disk only with a
	 * later change that does.
	 */
	public void setGreatFs(boolean greatFs) {
		this.isGreatFs = greatFs;
	}

	public boolean isPreventHiredFF() {
		return preventHiredFF;
	}

	public void setPreventHiredFF(boolean allowUnitPVP) {
		this.preventHiredFF = allowUnitPVP;
		markDirty();
	}
	
	public boolean showMapLocation() {
		return showMap;
	}
	
	public void setShowMapLocation(boolean hideMapLocation) {
		this.showMap = hideMapLocation;
		markDirty();
	}

	public ItemStack getIcon() {
		return icon;
	}

	public void setIcon(ItemStack itemstack) {
		this.icon = itemstack;
		markDirty();
	}

	/**
	 * Iterates over a copy because removeFellowshipMember removes from the member set during the
	 * loop.
	 */
	public void disband() {
		this.disbanded = true;
		for (FellowshipPlayerView playerView : new ArrayList<>(this.fellowshipMembers))
			removeFellowshipMember(playerView);
		// Marked again so the disbanded flag is saved even when there were no members to remove.
		markDirty();
	}

	public boolean isDisbanded() {
		return disbanded;
	}
	
	/**
	 * The message is a translation key, shown in yellow.
	 */
	public void createNotification(String message, PlayerEntity reciever)
	{
		TextComponent comp = new TranslationTextComponent(message);
		comp.func_240699_a_(TextFormatting.YELLOW);
		sendMessage(reciever,comp);
	}
	
	public void createNotification(String message, PlayerEntity reciever, Object... args)
	{
		TextComponent comp = new TranslationTextComponent(message,args);
		comp.func_240699_a_(TextFormatting.YELLOW);
		sendMessage(reciever,comp);
	}
	
	/**
	 * A null receiver means nothing is sent.
	 */
	private void sendMessage(PlayerEntity reciever, ITextComponent pComponent) {
		if (reciever!=null)
	         reciever.func_145747_a(pComponent, Util.field_240973_b_);		
	}


	/**
	 * Each castle this fellowship holds, owned and not conquered or conquered from another
	 * fellowship, whose resources are due puts its resources into its treasury for this
	 * fellowship's members and is reset, which schedules its next refresh.
	 */
	public void evaluateCastlesAndGiveReward(ServerWorld world) {
		for (CastleData cd : LOTRLevelData.serverInstance().getCastleMap().values()) {
			// Example: a castle owned by another fellowship and conquered by this one counts, but
			// one owned by no fellowship and conquered by this one does not, and one owned by this
			// fellowship but conquered by anyone does not.
			boolean holds = (isOwnedByThisFellowship(cd) && !cd.isConquered()) || (isConqueredByThisFellowship(cd) && isOwnedByOtherFellowship(cd));
			// A null refresh time is never due; the current time must be strictly after it.
			if (holds && cd.getNextResourcesRefresh() != null && Instant.now().isAfter(cd.getNextResourcesRefresh())) {
				// The stored resource type id indexes the ResourceType values in declaration
				// order; an id outside that range throws.
				for (ItemStack stack : CastleData.ResourceType.values()[cd.getResourceTypeId()].getItems()) {
					cd.putInTreasury(world, stack);
				}
				cd.reset();
			}
		}
	}

	private boolean isConqueredByThisFellowship(CastleData cd) {
		return cd.isConquered() && cd.getConquerorFellowshipID()!=null && cd.getConquerorFellowshipID().equals(this.fellowshipId);  
	}
	
	/**
	 * A null owner does not count as another fellowship.
	 */
	private boolean isOwnedByOtherFellowship(CastleData cd) {
		return cd.getOwningFellowshipID()!=null && !cd.getOwningFellowshipID().equals(this.fellowshipId);  
	}
	
	private boolean isOwnedByThisFellowship(CastleData cd) {
		return cd.getOwningFellowshipID()!=null && cd.getOwningFellowshipID().equals(this.getFellowshipId());  
	}

	
}
