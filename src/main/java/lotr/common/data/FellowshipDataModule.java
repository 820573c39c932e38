/*
 * Keeps one player's fellowship memberships and pending fellowship invites, stores them in the
 * player's NBT, sends them to the client at login and every 100 ticks, and carries out the
 * fellowship actions that player asks for. The module holds only fellowship IDs, and each lookup
 * resolves them through FellowshipServerData on the current server, skipping IDs that no longer
 * resolve. Most actions check the caller's rights on the Fellowship, change it, send a
 * SPacketSyncFellowshipData to each member whose player entity is found, raise notifications, and
 * then save all fellowship data through a ServerWorld. Changes to the ID or invite lists call
 * markDirty so the player data is written again.
 */
package lotr.common.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import lotr.common.LOTRMod;
import lotr.common.fac.Faction;
import lotr.common.fellowship.Fellowship;
import lotr.common.fellowship.FellowshipInvite;
import lotr.common.fellowship.FellowshipPlayerView;
import lotr.common.fellowship.FellowshipServerData;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSyncFellowshipData;
import lotr.common.network.SPacketSyncFellowshipDelete;
import lotr.common.network.SPacketUpdateCachedFellowships;
import lotr.common.network.SPacketUpdateCashedCastles;
import lotr.common.util.UsernameHelper;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class FellowshipDataModule extends PlayerDataModule
{
	/**
	 * IDs of the fellowships this player belongs to, in the order they were added; duplicates are
	 * kept out by addFellowship and acceptInvitePlayer, and the list object itself is handed out
	 * by getFellowshipIDs and listAllFellowshipIds.
	 */
	private final List<UUID> fellowshipIDs = new ArrayList<>();
    /**
     * Pending invites, at most one per fellowship ID as enforced by addInvitePlayer; the same list
     * object is returned by getInvites and refilled in place by setInvites and load.
     */
    private final List<FellowshipInvite> invites = new ArrayList<>();

    public FellowshipDataModule(LOTRPlayerData pd)
    {
        super(pd);
    }

    @Override
    public void save(CompoundNBT playerNBT)
    {
        // Each membership is written as a compound holding the UUID as a string under "ID", unlike
        // the invite entries below, which use the UUID writer; load must read each list with the
        // matching reader.
        ListNBT fellowships = new ListNBT();
        for (UUID fsID : fellowshipIDs)
        {
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_74778_a("ID", fsID.toString());
            fellowships.add(nbt);
        }
        playerNBT.func_218657_a("Fellowships", fellowships);

        ListNBT fellowshipInvites = new ListNBT();
        Iterator<FellowshipInvite> inviteIterator = invites.iterator();
        while (inviteIterator.hasNext())
        {
            FellowshipInvite invite = inviteIterator.next();
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_186854_a("ID", invite.fellowshipID);
            nbt.func_74778_a("fellowshipName", invite.fellowshipName);
            // The inviter ID and name are written only as a pair, so load can check for
            // "InviterID" alone and leave both null when it is absent.
            if (invite.invitor != null)
            {
                nbt.func_186854_a("InviterID", invite.invitor);
                nbt.func_74778_a("InviterName", invite.invitorName);
            }
            fellowshipInvites.add(nbt);
        }
        playerNBT.func_218657_a("FellowshipInvites", fellowshipInvites);
    }

    @Override
    public void load(CompoundNBT playerNBT)
    {
    	// Clearing first means a reload replaces the lists instead of appending to the entries
    	// already held in memory.
    	fellowshipIDs.clear();
        ListNBT fellowships = playerNBT.func_150295_c("Fellowships", 10);
        for (int i = 0; i < fellowships.size(); i++)
        {
            CompoundNBT nbt = fellowships.func_150305_b(i);
            UUID fsID = UUID.fromString(nbt.func_74779_i("ID"));
            
            if(fsID != null)
            	fellowshipIDs.add(fsID);
        }

        invites.clear();
        ListNBT fellowshipInvite = playerNBT.func_150295_c("FellowshipInvites", 10);
        for (int i = 0; i < fellowshipInvite.size(); i++)
        {
            CompoundNBT nbt = fellowshipInvite.func_150305_b(i);
            UUID	fsID 		= nbt.func_186857_a("ID");
            String	fsName 		= nbt.func_74779_i("fellowshipName");
            UUID	inviterID 	= null;
            String	inviterName = null;

            // An invite saved without an inviter comes back with null inviterID and inviterName,
            // matching the check in save.
            if (nbt.func_74764_b("InviterID"))
            {
            	inviterID		= nbt.func_186857_a("InviterID");
            	inviterName		= nbt.func_74779_i("InviterName");
            }
            
            invites.add(new FellowshipInvite(fsID, fsName, inviterID, inviterName));
        }
    }

	@Override
	protected void onUpdate(ServerPlayerEntity player, ServerWorld world, int tick)
	{
        // Runs on every hundredth tick, for example at tick 200 or 300 but not at 250, so the
        // client cache and castle rewards are refreshed about every 100 ticks rather than every
        // tick.
        if (tick % 100 == 0)
        {
            LOTRPacketHandler.sendTo(new SPacketUpdateCachedFellowships(getFellowships(), getInvites()), player);
            // The castles of the player's active great fellowships whose resources are due fill their treasuries.
            getFellowships().stream().filter(fs -> fs.isGreatFs() && !fs.isDisbanded()).forEach(fs -> fs.evaluateCastlesAndGiveReward(world));
            
            // Picks the first fellowship in list order that is great and not disbanded; when there
            // is none the ID is null, no castle can match it below, the faction stays null and no
            // castle packet is sent.
            UUID greatFsId = getFellowships().stream().filter(fs -> fs.isGreatFs() && !fs.isDisbanded()).map(Fellowship::getFellowshipId).findFirst().orElse(null);
            
            // The player's castle faction is the resolved faction of the first castle owned by
            // that great fellowship; if it does not resolve, the castle update is skipped for this
            // tick.
            Faction playerCastleFaction = getLevelData().getCastleMap().values().stream()
            	.filter(c -> c.getOwningFellowshipID() != null && c.getOwningFellowshipID().equals(greatFsId)).map(CastleData::getFaction).findFirst()
            		.map(c -> c.resolveFaction(world).orElse(null)).orElse(null);
            
            if(playerCastleFaction != null)
            {
	            List<CastleDataView> castles = getLevelData().getCastleMap().values().stream().filter(c -> 
	            {
	                	Faction faction = c.getFaction().resolveFaction(world).orElse(null);
	                	// A castle is sent when one of this player's fellowships owns or conquered
	                	// it (getFellowshipByID returns non-null only for IDs in this player's
	                	// list), or when its faction differs from the player's castle faction, has
	                	// a bad relation with it, and has no fellowship lined up to siege it next.
	                	return getFellowshipByID(c.getOwningFellowshipID()) != null ||
	                        getFellowshipByID(c.getConquerorFellowshipID()) != null ||
	                        (faction != null && playerCastleFaction != faction && playerCastleFaction.isBadRelation(faction) && c.getNextSiegedByFsId() == null);
	            	}).map(c -> new CastleDataView(
	                c.getOwningFellowshipID(),
	                c.getNameToShow(),
	                c.getX(),
	                c.getZ(),
	                c.getOwningFellowshipID(),
	                c.getOwningFellowshipName(),
	                c.getFaction(),
	                c.getConquerorFellowshipID(),
	                c.getConquerorFellowshipName(),
	                c.getNextSiegedByFsId()
	            	)).collect(Collectors.toList());
	            LOTRPacketHandler.sendTo(new SPacketUpdateCashedCastles(castles), player);
            }
        }
	}

    @Override
    protected void receiveLoginData(PacketBuffer buf)
    {
        List<UUID> fellowships = new ArrayList<>();
        // Reads the layout written by sendLoginData: a count followed by UUIDs, then a count
        // followed by invite entries of four fields each, so the reads must stay in the same order
        // as the writes.
        int fellowshipsNumber = buf.readInt();
        for(int i = 0; i < fellowshipsNumber; i++)
        {
            fellowships.add(buf.func_179253_g());
        }
        List<FellowshipInvite> invites = new ArrayList<>();
        int invitesNumber = buf.readInt();
        for(int i = 0; i < invitesNumber; i++)
        {
            invites.add(new FellowshipInvite(buf.func_179253_g(), buf.func_218666_n(), buf.func_179253_g(), buf.func_218666_n()));
        }
        // The new IDs fully replace the local list instead of being merged with it.
        fellowshipIDs.clear();
        fellowshipIDs.addAll(fellowships);
    }

    @Override
    protected void sendLoginData(PacketBuffer buf)
    {
        // Each list is prefixed with its size so the reader knows how many entries follow.
        buf.writeInt(fellowshipIDs.size());
        fellowshipIDs.forEach(buf::func_179252_a);
        buf.writeInt(invites.size());
        invites.forEach(i ->
        {
            buf.func_179252_a(i.fellowshipID);
            buf.func_180714_a(i.fellowshipName);
            // A missing inviter is written as a placeholder UUID and name so every invite entry
            // always has four fields and the reader stays aligned.
            buf.func_179252_a(i.invitor != null ? i.invitor : new UUID(0L, 0L));
            buf.func_180714_a(i.invitorName != null ? i.invitorName : "");
        });

        // Besides the login buffer, the same state is pushed straight away as a cache packet to
        // the module's own player, the same packet onUpdate sends every 100 ticks.
        LOTRPacketHandler.sendTo(new SPacketUpdateCachedFellowships(getFellowships(), getInvites()), (ServerPlayerEntity) getPlayerFromUUID(getPlayerUUID()));
    }

	/**
	 * This function returns a list <code>fellowshipIDs</code>
	 * 
	 * For listing names @see listAllFellowshipNames
	 */
	public List<UUID> getFellowshipIDs()
	{
		// Returns the module's own list, not a copy, so changes made by a caller change this
		// player's data without markDirty.
		return fellowshipIDs;
	}
	
	/**
	 * This function returns a real list <code>Fellowships</code> instead  <code>fellowshipIDs</code>
	 */
	public List<Fellowship> getFellowships()
	{
		// Only IDs that still resolve to a Fellowship are included, in list order; the ID list
		// itself is not pruned.
		List<Fellowship> ships = new ArrayList<>();
		for(UUID ids : fellowshipIDs)
		{
			Fellowship fellowship = FellowshipServerData.getFellowship(ServerLifecycleHooks.getCurrentServer().func_241755_D_(), ids);
			if (fellowship != null)
				ships.add(fellowship);
		}
		return ships;
	}
	
	/**
	 * This function adds the fellowship's ID to the known list
	 * if the player is a member of that fellowship
	 * 
	 * @param fellowship
	 */
	public void addFellowship(Fellowship fellowship)
	{
		// Non-members are ignored, and an ID already present is not added twice, so markDirty runs
		// only on a real change.
		if(fellowship.isInFellowship(getPlayerUUID()))
		{
			UUID fsID = fellowship.getFellowshipId();
			
			if (!fellowshipIDs.contains(fsID))
			{
				fellowshipIDs.add(fsID);
				markDirty();
			}
		}
	}
	
	/**
	 * This function removes a Fellowship by ID from the known list,
	 * unless the player owns it and it is not disbanded
	 * 
	 * @param fellowship
	 */
	public void removeFellowship(Fellowship fellowship)
	{
		// The ID is kept while this player owns the fellowship and it is still active;
		// disbandFellowship therefore calls disband before this method so the owner's entry is
		// removed.
		if(!fellowship.isFellowshipOwner(getPlayerUUID()) || fellowship.isDisbanded())
		{
			UUID fsID = fellowship.getFellowshipId();
			
			if (fellowshipIDs.contains(fsID))
			{
				fellowshipIDs.remove(fsID);
				markDirty();
			}
		}
	}
	
	/**
	 * This function sets <code>name</code> to a <code>fellowship</code>
	 * 
	 * @param fs
	 * @param name
	 */
	public void renameFellowship(Fellowship fs, String name)
	{
		// Only a caller with edit powers may rename; otherwise nothing changes and no packet is
		// sent.
		if(fs.hasEditPowers(getPlayerUUID()))
		{
			fs.setFellowshipName(name);
			
			for(FellowshipPlayerView user : fs.getFellowshipMembers())
			{
				PlayerEntity member = getPlayerFromUUID(user.getId());
				if (member != null)
					LOTRLevelData.serverInstance().getData(member).sendPacketToClient(new SPacketSyncFellowshipData(fs));
			}
			// The save uses the calling player's world, so that player must be found on the server
			// or this line dereferences null.
			if (getPlayerFromUUID(getPlayerUUID()).field_70170_p instanceof ServerWorld)
				FellowshipServerData.saveAll((ServerWorld)getPlayerFromUUID(getPlayerUUID()).field_70170_p);
		}
	}
	
	/**
	 * This function sets <code>ItemStack</code> as a icon for <code>fellowship</code>
	 * 
	 * @param fs
	 * @param itemstack
	 */
	public void setFellowshipIcon(Fellowship fs, ItemStack itemstack)
	{
		// Unlike renameFellowship, fellowship admins may change the icon even without edit powers.
		if(fs.hasEditPowers(getPlayerUUID()) || fs.isFellowshipAdmin(getPlayerUUID()))
		{
			fs.setIcon(itemstack);
			
			for(FellowshipPlayerView user : fs.getFellowshipMembers())
			{
				PlayerEntity member = getPlayerFromUUID(user.getId());
				if (member != null)
					LOTRLevelData.serverInstance().getData(member).sendPacketToClient(new SPacketSyncFellowshipData(fs));
			}
			if (getPlayerFromUUID(getPlayerUUID()).field_70170_p instanceof ServerWorld)
				FellowshipServerData.saveAll((ServerWorld)getPlayerFromUUID(getPlayerUUID()).field_70170_p);
		}
	}
	
	/**
	 * This function sets <code>boolean</code> flag for keeping friends safe against PVP
	 * 
	 * @param fs
	 * @param prevent
	 */
	public void setFellowshipPreventPVP(Fellowship fs, boolean prevent)
	{
		// Edit powers or the admin role are enough to change the PVP flag; members are synced and
		// the data saved in the same way as a rename.
		if(fs.hasEditPowers(getPlayerUUID()) || fs.isFellowshipAdmin(getPlayerUUID()))
		{
			fs.setPreventPVP(prevent);
			
			for(FellowshipPlayerView user : fs.getFellowshipMembers())
			{
				PlayerEntity member = getPlayerFromUUID(user.getId());
				if (member != null)
					LOTRLevelData.serverInstance().getData(member).sendPacketToClient(new SPacketSyncFellowshipData(fs));
			}
			if (getPlayerFromUUID(getPlayerUUID()).field_70170_p instanceof ServerWorld)
				FellowshipServerData.saveAll((ServerWorld)getPlayerFromUUID(getPlayerUUID()).field_70170_p);
		}
	}
	
	/**
	 * This function sets <code>boolean</code> flag for preventing friendly fire from hired units
	 * 
	 * @param fs
	 * @param prevent
	 */
	public void setFellowshipPreventHiredFF(Fellowship fs, boolean prevent)
	{
		// Same rights and sync steps as the PVP flag, applied to the hired-unit friendly fire
		// flag.
		if(fs.hasEditPowers(getPlayerUUID()) || fs.isFellowshipAdmin(getPlayerUUID()))
		{
			fs.setPreventHiredFF(prevent);
			
			for(FellowshipPlayerView user : fs.getFellowshipMembers())
			{
				PlayerEntity member = getPlayerFromUUID(user.getId());
				if (member != null)
					LOTRLevelData.serverInstance().getData(member).sendPacketToClient(new SPacketSyncFellowshipData(fs));
			}
			if (getPlayerFromUUID(getPlayerUUID()).field_70170_p instanceof ServerWorld)
				FellowshipServerData.saveAll((ServerWorld)getPlayerFromUUID(getPlayerUUID()).field_70170_p);
		}
	}
	
	/**
	 * This function sets <code>boolean</code> flag for showing fellowship members' locations on the map
	 * 
	 * @param fs
	 * @param show
	 */
	public void setFellowshipShowMapLocations(Fellowship fs, boolean show)
	{
		// Only edit powers are checked here, not the admin role, so an admin without edit powers
		// cannot change map location sharing.
		if(fs.hasEditPowers(getPlayerUUID()))
		{
			fs.setShowMapLocation(show);
			
			for(FellowshipPlayerView user : fs.getFellowshipMembers())
			{
				PlayerEntity member = getPlayerFromUUID(user.getId());
				if (member != null)
					LOTRLevelData.serverInstance().getData(member).sendPacketToClient(new SPacketSyncFellowshipData(fs));
			}
			if (getPlayerFromUUID(getPlayerUUID()).field_70170_p instanceof ServerWorld)
				FellowshipServerData.saveAll((ServerWorld)getPlayerFromUUID(getPlayerUUID()).field_70170_p);
		}
	}
	
	/**
	 * This function removes a player <code>admin</code> role
	 * 
	 * @param fs
	 * @param player
	 */
	public void removeFellowshipAdmin(Fellowship fs, FellowshipPlayerView player)
	{
		// Only the owner can change admin roles; every member, including the affected player, is
		// resynced before the notice is sent.
		if(fs.isFellowshipOwner(getPlayerUUID()))
		{
			fs.removeFellowshipAdmin(player);
			
			for(FellowshipPlayerView user : fs.getFellowshipMembers())
			{
				PlayerEntity member = getPlayerFromUUID(user.getId());
				if (member != null)
					LOTRLevelData.serverInstance().getData(member).sendPacketToClient(new SPacketSyncFellowshipData(fs));
			}

			PlayerEntity owner = getPlayerFromUUID(player.getId());
			// The notice goes to the affected player; the save uses the caller's world.
			if (owner != null)
				fs.createNotification("command.lotr.fellowship.client.admin.removed", owner, fs.getFellowshipName());
			if (getPlayerFromUUID(getPlayerUUID()).field_70170_p instanceof ServerWorld)
				FellowshipServerData.saveAll((ServerWorld)getPlayerFromUUID(getPlayerUUID()).field_70170_p);
		}
	}
	
	/**
	 * This function adds a player to <code>admin</code> role
	 * 
	 * @param fs
	 * @param player
	 */
	public void addFellowshipAdmin(Fellowship fs, FellowshipPlayerView player)
	{
		// Mirror of removeFellowshipAdmin: owner-only, sync to members, notify the promoted
		// player, then save through the caller's world.
		if(fs.isFellowshipOwner(getPlayerUUID()))
		{
			fs.addFellowshipAdmin(player);
			
			for(FellowshipPlayerView user : fs.getFellowshipMembers())
			{
				PlayerEntity member = getPlayerFromUUID(user.getId());
				if (member != null)
					LOTRLevelData.serverInstance().getData(member).sendPacketToClient(new SPacketSyncFellowshipData(fs));
			}

			PlayerEntity owner = getPlayerFromUUID(player.getId());
			if (owner != null)
				fs.createNotification("command.lotr.fellowship.client.admin.added", owner, fs.getFellowshipName());
			if (getPlayerFromUUID(getPlayerUUID()).field_70170_p instanceof ServerWorld)
				FellowshipServerData.saveAll((ServerWorld)getPlayerFromUUID(getPlayerUUID()).field_70170_p);
		}
	}

	/**
	 * This function adds a player to <code>member</code> for the member list
	 * 
	 * @param fs
	 * @param player
	 */
	public void addPlayer(Fellowship fs, FellowshipPlayerView player)
	{
		// Adds the member without syncing packets, notifications, a save, or any change to the new
		// member's own ID list.
		if(fs.hasEditPowers(getPlayerUUID()))
			fs.addFellowshipMember(player);
	}
	
	/**
	 * Adds an invite to the given fellowship, unless one already exists
	 * or the player is already a member of it
	 * 
	 * @param fs
	 * @param playerSendingInvite
	 */
	public void addInvitePlayer(Fellowship fs, UUID playerSendingInvite)
	{
		// First exit: an invite for the same fellowship already exists, so a repeated invite
		// neither duplicates the entry nor notifies again.
		Iterator<FellowshipInvite> iterator = invites.iterator();
		
		while (iterator.hasNext())
		{
			FellowshipInvite invite = iterator.next();
			
			if (invite.fellowshipID.equals(fs.getFellowshipId()))
				return;
		}

		// Second exit: the player already belongs to this fellowship, judged by this module's ID
		// list rather than the fellowship's member list.
		Iterator<UUID> idIterator = fellowshipIDs.iterator();
		
		while (idIterator.hasNext())
		{
			UUID inviteId = idIterator.next();
			
			if (inviteId.equals(fs.getFellowshipId()))
				return;
		}

		// The inviter's name is looked up from the UsernameCache at the moment of inviting and
		// stored with the invite, so it stays fixed even if the name later changes.
		invites.add(new FellowshipInvite(fs.getFellowshipId(), fs.getFellowshipName(), playerSendingInvite, UsernameCache.getLastKnownUsername(playerSendingInvite)));
		markDirty();
		
		PlayerEntity owner = getPlayerFromUUID(getPlayerUUID());
		// The notice goes to the invited player, the owner of this module, and names the inviter.
		fs.createNotification("command.lotr.fellowship.client.invite.recieved", owner, UsernameCache.getLastKnownUsername(playerSendingInvite));
		if (owner != null && owner.field_70170_p instanceof ServerWorld)
			FellowshipServerData.saveAll((ServerWorld)owner.field_70170_p);
	}
	
	/**
	 * Removes the invite to the given fellowship
	 * 
	 * @param fs
	 * @param reject
	 */
	public void removeInvitePlayer(Fellowship fs, boolean reject)
	{
	    // Only the first invite matching the fellowship is removed; a missing invite makes the
	    // whole call do nothing, including the reject notice.
	    FellowshipInvite foundInvite = null;

	    for (FellowshipInvite invite : invites) {
	        if (invite.fellowshipID.equals(fs.getFellowshipId())) {
	            foundInvite = invite;
	            break;
	        }
	    }

	    if (foundInvite != null) {
	        invites.remove(foundInvite);
	        markDirty();

	        // The reject notice and save happen only on an explicit reject; internal cleanups from
	        // acceptInvitePlayer pass false and stay silent.
	        if (reject) {
	            PlayerEntity player = getPlayerFromUUID(getPlayerUUID());
	            fs.createNotification("command.lotr.fellowship.client.invite.rejected", player);
	            if (player.field_70170_p instanceof ServerWorld) {
	                FellowshipServerData.saveAll((ServerWorld) player.field_70170_p);
	            }
	        }
	    }
	}

	/**
	 * Replaces the contents in place so that references obtained from getInvites see the new
	 * invites; this method does not call markDirty.
	 */
	public void setInvites(List<FellowshipInvite> invites)
	{
		this.invites.clear();
		this.invites.addAll(invites);
	}
	
	/**
	 * Accept the invite from other fellowship
	 * 
	 * @param fs
	 */
	public void acceptInvitePlayer(Fellowship fs)
	{
	    // Accepting works only when a matching invite exists; without one the call does nothing,
	    // even if the fellowship is valid.
	    FellowshipInvite existingInvite = null;

	    for (FellowshipInvite invite : invites)
	    {
	        if (invite.fellowshipID.equals(fs.getFellowshipId()))
	        {
	            existingInvite = invite;
	            break;
	        }
	    }

	    if (existingInvite != null)
	    {
	        // A disbanded fellowship's invite is dropped silently and the player is not added.
	        if (fs.isDisbanded())
	        {
	            // Fellowship has been disbanded, remove invite
	            removeInvitePlayer(fs, false);
	            return;
	        }

	        // A player may join only one great fellowship: when a great fellowship is already in
	        // the resolved list, the invite is dropped and the player is told why.
	        if (fs.isGreatFs() && getFellowships().stream().anyMatch(Fellowship::isGreatFs))
	        {
	            // Trying to join Great Fellowship but already in one
	            removeInvitePlayer(fs, false);
	            fs.createNotification("command.lotr.fellowship.already_in_great_fs", getPlayerFromUUID(getPlayerUUID()));
	            return;
	        }

	        fs.addFellowshipMember(new FellowshipPlayerView(getPlayerUUID(), UsernameHelper.getRawUsername(getPlayerFromUUID(getPlayerUUID()))));

	        // Members are resynced only when the ID is newly added, so accepting while the ID is
	        // already listed adds the member but sends no sync packets.
	        if (!fellowshipIDs.contains(fs.getFellowshipId())) {
	            fellowshipIDs.add(fs.getFellowshipId());

	            for (FellowshipPlayerView user : fs.getFellowshipMembers())
	            {
	                PlayerEntity member = getPlayerFromUUID(user.getId());
	                if (member != null)
	                    LOTRLevelData.serverInstance().getData(member).sendPacketToClient(new SPacketSyncFellowshipData(fs));
	            }
	        }

	        // The invite is removed directly instead of through removeInvitePlayer, so no reject
	        // notice is produced.
	        invites.remove(existingInvite);
	        markDirty();

	        PlayerEntity owner = getPlayerFromUUID(getPlayerUUID());
	        fs.createNotification("command.lotr.fellowship.client.invite.accepted", owner);
	        if (owner.field_70170_p instanceof ServerWorld)
	            FellowshipServerData.saveAll((ServerWorld)owner.field_70170_p);
	    }
	}

	/**
	 * This function sets <code>ItemStack</code> as the icon of <code>fellowship</code>
	 * 
	 * @param fs
	 * @param player
	 * @param stack
	 */
	public void setIcon(Fellowship fs, FellowshipPlayerView player, ItemStack stack)
	{
		// Needs edit powers only, unlike setFellowshipIcon, which also accepts admins.
		if(fs.hasEditPowers(getPlayerUUID()))
		{
			fs.setIcon(stack);

			for(FellowshipPlayerView user : fs.getFellowshipMembers())
			{
				PlayerEntity member = getPlayerFromUUID(user.getId());
				if (member != null)
					LOTRLevelData.serverInstance().getData(member).sendPacketToClient(new SPacketSyncFellowshipData(fs));
			}
			
			// The save goes through the world of the player passed in, not the caller's world;
			// that player must be found on the server for this line to work.
			PlayerEntity owner = getPlayerFromUUID(player.getId());
			if (owner.field_70170_p instanceof ServerWorld)
				FellowshipServerData.saveAll((ServerWorld)owner.field_70170_p);
		}
	}
	
	/**
	 * This function removes a <code>player from fellowship</code> member list
	 * 
	 * @param fs
	 * @param player
	 */
	public void removePlayer(Fellowship fs, FellowshipPlayerView player)
	{
		// The removed player gets a delete packet for the fellowship while the remaining members
		// listed by getFellowshipMembers get a fresh sync.
		if(fs.hasEditPowers(getPlayerUUID()))
		{
			fs.removeFellowshipMember(player);

			if (getPlayerFromUUID(player.getId()) != null)
				LOTRLevelData.serverInstance().getData(getPlayerFromUUID(player.getId())).sendPacketToClient(new SPacketSyncFellowshipDelete(fs.getFellowshipId()));

			for(FellowshipPlayerView user : fs.getFellowshipMembers())
			{
				PlayerEntity member = getPlayerFromUUID(user.getId());
				if (member != null)
					LOTRLevelData.serverInstance().getData(member).sendPacketToClient(new SPacketSyncFellowshipData(fs));
			}
			
			PlayerEntity owner = getPlayerFromUUID(player.getId());
			if (owner != null)
			{
				// Both notices are sent to the removed player, each carrying the fellowship name.
				fs.createNotification("command.lotr.fellowship.client.removed", owner, fs.getFellowshipName());
				fs.createNotification("command.lotr.fellowship.client.removed_you", getPlayerFromUUID(player.getId()), fs.getFellowshipName());
			}
			if (getPlayerFromUUID(getPlayerUUID()).field_70170_p instanceof ServerWorld)
				FellowshipServerData.saveAll((ServerWorld)getPlayerFromUUID(getPlayerUUID()).field_70170_p);
		}
	}

	/**
	 * This function sets a <code>player</code> as a <code>new owner</code> of <code>fellowship</code>
	 * 
	 * @param fs
	 * @param player
	 */
	public void setOwner(Fellowship fs, UUID player)
	{
		// Only the current owner can transfer ownership; the new owner is notified if found, and
		// no member sync packet is sent.
		if(fs.isFellowshipOwner(getPlayerUUID()))
		{
			fs.setOwnerUUID(player);
			
			PlayerEntity owner = getPlayerFromUUID(player);
			if (owner != null)
				fs.createNotification("command.lotr.fellowship.client.transfered", owner, fs.getFellowshipName());
			if (getPlayerFromUUID(getPlayerUUID()).field_70170_p instanceof ServerWorld)
				FellowshipServerData.saveAll((ServerWorld)getPlayerFromUUID(getPlayerUUID()).field_70170_p);
		}
	}

	/**
	 * This function creates a fellowship, it performs a fellowship name check
	 * @param name
	 * @param isGreatFs
	 * @return true if the fellowship was created
	 */
	public boolean createFellowship(String name, boolean isGreatFs)
	{
		// The name check covers only this player's own fellowships and ignores case, so with
		// "Riders" already held, a request for "riders" returns false and nothing is created.
		if(!anyMatchingFellowshipNames(name))
		{
			PlayerEntity owner = getPlayerFromUUID(getPlayerUUID());
			// The creator becomes the founding member through the Fellowship constructor; the
			// great flag is set before createAndRegister so it is in place when the fellowship is
			// registered.
			FellowshipPlayerView playerView = new FellowshipPlayerView(owner.func_110124_au(), UsernameHelper.getRawUsername(owner));
			Fellowship fellowship = new Fellowship(name, playerView);
			
			if(isGreatFs)
				fellowship.setGreatFs(true);
			
			fellowship.createAndRegister();

			fellowship.createNotification("command.lotr.fellowship.client.created", owner);
			// Only the creator's client is synced here, since the new fellowship has no other
			// members yet.
			LOTRLevelData.serverInstance().getData(owner).sendPacketToClient(new SPacketSyncFellowshipData(fellowship));
			if (owner.field_70170_p instanceof ServerWorld)
				FellowshipServerData.saveAll((ServerWorld)owner.field_70170_p);
		}
		else
			return false;
		return true;
	}

	/**
	 * This function removes a player from the group / fellowship
	 * Synchronizes to all others and to itself
	 * 
	 * @param fs
	 */
	public void leaveFellowship(Fellowship fs)
	{
		// The owner cannot leave and must transfer ownership or disband instead; for anyone else
		// removeFellowship always drops the ID because they are not the owner.
		if(!fs.isFellowshipOwner(getPlayerUUID()))
		{
			fs.removeFellowshipMember(getPlayerUUID());

			if (fellowshipIDs.contains(fs.getFellowshipId()))
				removeFellowship(fs);
			
			PlayerEntity player = getPlayerFromUUID(getPlayerUUID());
			// The leaving player's client gets a delete packet, while the remaining members get
			// the updated fellowship.
			LOTRLevelData.serverInstance().getData(player).sendPacketToClient(new SPacketSyncFellowshipDelete(fs.getFellowshipId()));
			fs.createNotification("command.lotr.fellowship.client.leave", player);
			for(FellowshipPlayerView user : fs.getFellowshipMembers())
			{
				PlayerEntity member = getPlayerFromUUID(user.getId());
				if(member != null)
				{
					LOTRLevelData.serverInstance().getData(member).sendPacketToClient(new SPacketSyncFellowshipData(fs));
					
					// The save runs once for each member found, through the leaving player's
					// world, so no save happens when no remaining member is found.
					if (player.field_70170_p instanceof ServerWorld)
						FellowshipServerData.saveAll((ServerWorld)player.field_70170_p);
				}
			}
		}
	}

	/**
	 * This function disbands a fellowship completely that one has created.
	 * It will send packets to clear it from other designated players.
	 * 
	 * @param fs
	 * @param force
	 * @return true if the fellowship was disbanded
	 */
	public boolean disbandFellowship(Fellowship fs, boolean force)
	{
		// A great fellowship can be disbanded only with force; without it the owner is told so and
		// false is returned, before the caller's ownership is checked.
		if(fs.isGreatFs() && !force)
		{
			PlayerEntity owner = getPlayerFromUUID(fs.getOwnerUUID());
			fs.createNotification("command.lotr.fellowship.client.disband_gfs", owner, fs.getFellowshipName());
			return false;
		}
		else if(fs.isFellowshipOwner(getPlayerUUID()))
		{
			// The loop runs over a copy of the members, so the packets and notices go to the
			// membership as it was before disband runs.
			HashSet<FellowshipPlayerView> fellowshipMembers = new HashSet<>(fs.getFellowshipMembers());
			
			for(FellowshipPlayerView user : fellowshipMembers)
			{
				PlayerEntity player = getPlayerFromUUID(user.getId());
				
				if(player != null)
				{
					LOTRLevelData.serverInstance().getData(player).sendPacketToClient(new SPacketSyncFellowshipDelete(fs.getFellowshipId()));
					fs.createNotification("command.lotr.fellowship.client.disbanded", player, fs.getFellowshipName());
				}
			}
			// disband must come before removeFellowship, because removeFellowship keeps the ID for
			// an owner whose fellowship is still active.
			fs.disband();
			removeFellowship(fs);

			if (getPlayerFromUUID(getPlayerUUID()).field_70170_p instanceof ServerWorld)
				FellowshipServerData.saveAll((ServerWorld)getPlayerFromUUID(getPlayerUUID()).field_70170_p);
		}
		else
			return false;
		return true;
	}

	/**
	 * This function returns if any of the player's fellowships has the given name
	 * 
	 * @param name
	 */
	public boolean anyMatchingFellowshipNames(String name)
	{
		// Matching is case-insensitive and limited to fellowships in this player's ID list that
		// still resolve.
		return getFellowshipByName(name) != null;
	}
	
	/**
	 * This function returns a <code>fellowship</code> by name
	 * 
	 * @param fsName
	 */
	public Fellowship getFellowshipByName(String fsName)
	{
		for(UUID fellowshipId : fellowshipIDs)
		{
			// Returns the first match in list order, so when two of the player's fellowships share
			// a name apart from case, the earlier one wins.
			Fellowship fellowship = FellowshipServerData.getFellowship(ServerLifecycleHooks.getCurrentServer().func_241755_D_(), fellowshipId);

			if(fellowship != null && fellowship.getFellowshipName().equalsIgnoreCase(fsName))
				return fellowship;
		}
	
		return null;
	}
	
	/**
	 * This function returns a <code>fellowship</code> by id
	 * Checks if the id found in player fellowshipIDs
	 * @param id
	 */
	public Fellowship getFellowshipByID(UUID id)
	{
		// IDs outside this player's list give null even when the fellowship exists, and a null ID
		// also gives null because the list never holds null.
		if(fellowshipIDs.contains(id))
			return FellowshipServerData.getFellowship(ServerLifecycleHooks.getCurrentServer().func_241755_D_(), id);
	
		return null;
	}

	/**
	 * This function returns an invited <code>fellowship</code> by name
	 * 
	 * @param fsName
	 */
	public Fellowship getFellowshipByInviteName(String fsName)
	{
		for (FellowshipInvite invite : invites)
		{
			// Searches invited fellowships by their current name on the server, not the name
			// stored in the invite, and skips invites whose fellowship no longer resolves.
			Fellowship fellowship = FellowshipServerData.getFellowship(ServerLifecycleHooks.getCurrentServer().func_241755_D_(), invite.fellowshipID);
	
			if (fellowship != null && fellowship.getFellowshipName().equalsIgnoreCase(fsName))
				return fellowship;
		}
	
		return null;
	}
	
	/**
	 * This function lists all fellowship names
	 */
	public List<String> listAllFellowshipNames()
	{
		List<String> list = new ArrayList<>();
		
		for(UUID fsID : fellowshipIDs) 
		{
			Fellowship fs = FellowshipServerData.getFellowship(ServerLifecycleHooks.getCurrentServer().func_241755_D_(), fsID);
			// Besides resolving, each fellowship must still list this player as a member, so an ID
			// kept in the list after removal from the fellowship is left out.
			if(fs != null && fs.isInFellowship(getPlayerUUID()))
				list.add(fs.getFellowshipName());
		}
		return list;
	}
	
	/**
	 * This function lists all fellowship ids 
	 */
	public List<UUID> listAllFellowshipIds()
	{
		// Returns the same live list as getFellowshipIDs.
		return fellowshipIDs;
	}
	
	/**
	 * This function returns the fellowship <code>invites</code>
	 */
	public List<FellowshipInvite> getInvites()
	{
		// The live list is returned, so a caller's changes affect saved invites and skip
		// markDirty.
		return invites;
	}
	
	/**
	 * Returns the names of all fellowships the player is invited to
	 */
	public List<String> listAllInviteNames()
	{
	    List<String> list = new ArrayList<>();
	    for (FellowshipInvite invite : invites)
	    {
	        Fellowship fs = FellowshipServerData.getFellowship(ServerLifecycleHooks.getCurrentServer().func_241755_D_(), invite.fellowshipID);
	        // Names come from the resolved fellowship, so a renamed fellowship shows its current
	        // name; invites whose fellowship is gone are skipped.
	        if (fs != null)
	            list.add(fs.getFellowshipName());
	    }
	    return list;
	}
	
	/**
	 * This function returns a <code>player</code> by id, looks only if server side
	 * 
	 * @param id
	 */
	public PlayerEntity getPlayerFromUUID(UUID id)
	{
		// On the client proxy there is no server to query, so the result is always null there;
		// callers skip players for whom null is returned.
		if (LOTRMod.PROXY.isClient())
			return null;
		
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		return server.func_184103_al().func_177451_a(id);
	}
}
