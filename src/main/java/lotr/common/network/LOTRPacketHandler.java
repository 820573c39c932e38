/*
 * Owns the mod's single Forge SimpleChannel, registers every message type on it with its encoder,
 * decoder and handler, and wraps the ways of sending a message. register() must run on both client
 * and server before any packet is sent, because each message's numeric id comes from the order of
 * registration, and the two sides only understand each other when those orders match. The send
 * helpers differ only in which PacketDistributor target they pass: the server, one player, players
 * near a point, or those tracking an entity.
 */
package lotr.common.network;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The mod's network channel and every packet on it.
 */
public class LOTRPacketHandler {
	/**
	 * Both sides report this string; changing it makes a client and a server with different values
	 * refuse each other.
	 */
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The version supplier announces PROTOCOL_VERSION, and both acceptance predicates let a remote
	 * side in only when its version string equals it exactly.
	 */
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("lotr", "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Next message discriminator; it starts at 0, grows by one per registration and is never
	 * reset.
	 */
	private static int nextId = 0;

	/**
	 * Uses nextId and then increments it, so the id a message gets depends only on how many
	 * messages were registered before it.
	 */
	private static <M> void register(Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		CHANNEL.registerMessage(nextId++, type, encoder, decoder, handler);
	}

	/**
	 * Ids follow this list: SPacketLoginPlayerData gets 0, SPacketUpdateCombatData 1,
	 * CPacketLearnSkill 2, and the last entry, SPacketSendSuppressionAnimation, gets 53.
	 * Inserting, removing or reordering a line shifts every later id, so both sides must run the
	 * same list; appending new messages at the end keeps existing ids stable.
	 */
	public static void register() {
		register(SPacketLoginPlayerData.class, SPacketLoginPlayerData::encode, SPacketLoginPlayerData::decode, SPacketLoginPlayerData::handle);
		register(SPacketUpdateCombatData.class, SPacketUpdateCombatData::encode, SPacketUpdateCombatData::decode, SPacketUpdateCombatData::handle);
		register(CPacketLearnSkill.class, CPacketLearnSkill::encode, CPacketLearnSkill::decode, CPacketLearnSkill::handle);
		register(CPacketCreateFellowship.class, CPacketCreateFellowship::encode, CPacketCreateFellowship::decode, CPacketCreateFellowship::handle);
		register(CPacketInviteToFellowship.class, CPacketInviteToFellowship::encode, CPacketInviteToFellowship::decode, CPacketInviteToFellowship::handle);
		register(CPacketAnswerFellowshipInvitation.class, CPacketAnswerFellowshipInvitation::encode, CPacketAnswerFellowshipInvitation::decode, CPacketAnswerFellowshipInvitation::handle);
		register(CPacketKickFromFellowship.class, CPacketKickFromFellowship::encode, CPacketKickFromFellowship::decode, CPacketKickFromFellowship::handle);
		register(CPacketUpdateFellowshipRole.class, CPacketUpdateFellowshipRole::encode, CPacketUpdateFellowshipRole::decode, CPacketUpdateFellowshipRole::handle);
		register(CPacketToggleFellowshipPvp.class, CPacketToggleFellowshipPvp::encode, CPacketToggleFellowshipPvp::decode, CPacketToggleFellowshipPvp::handle);
		register(CPacketToggleFellowshipMapIcons.class, CPacketToggleFellowshipMapIcons::encode, CPacketToggleFellowshipMapIcons::decode, CPacketToggleFellowshipMapIcons::handle);
		register(CPacketLeaveFromFellowship.class, CPacketLeaveFromFellowship::encode, CPacketLeaveFromFellowship::decode, CPacketLeaveFromFellowship::handle);
		register(CPacketDisbandFellowship.class, CPacketDisbandFellowship::encode, CPacketDisbandFellowship::decode, CPacketDisbandFellowship::handle);
		register(CPacketSiegeCastle.class, CPacketSiegeCastle::encode, CPacketSiegeCastle::decode, CPacketSiegeCastle::handle);
		// The fellowship and castle sync messages take ids 13 to 17, and SPacketOpenGFSDocument
		// takes 18.
		register(SPacketSyncFellowshipData.class, SPacketSyncFellowshipData::encode, SPacketSyncFellowshipData::decode, SPacketSyncFellowshipData::handle);
		register(SPacketSyncFellowshipDelete.class, SPacketSyncFellowshipDelete::encode, SPacketSyncFellowshipDelete::decode, SPacketSyncFellowshipDelete::handle);
		register(SPacketSyncInvitesData.class, SPacketSyncInvitesData::encode, SPacketSyncInvitesData::decode, SPacketSyncInvitesData::handle);
		register(SPacketUpdateCachedFellowships.class, SPacketUpdateCachedFellowships::encode, SPacketUpdateCachedFellowships::decode, SPacketUpdateCachedFellowships::handle);
		register(SPacketUpdateCashedCastles.class, SPacketUpdateCashedCastles::encode, SPacketUpdateCashedCastles::decode, SPacketUpdateCashedCastles::handle);
		register(SPacketOpenGFSDocument.class, SPacketOpenGFSDocument::encode, SPacketOpenGFSDocument::decode, SPacketOpenGFSDocument::handle);
		// The trade and coin exchange messages take ids 19 to 26, and the banner messages 27 to
		// 29.
		register(CPacketOpenTradeMenu.class, CPacketOpenTradeMenu::encode, CPacketOpenTradeMenu::decode, CPacketOpenTradeMenu::handle);
		register(CPacketTradeSellItems.class, CPacketTradeSellItems::encode, CPacketTradeSellItems::decode, CPacketTradeSellItems::handle);
		register(CPacketOpenCoinExchange.class, CPacketOpenCoinExchange::encode, CPacketOpenCoinExchange::decode, CPacketOpenCoinExchange::handle);
		register(CPacketExchangeCoins.class, CPacketExchangeCoins::encode, CPacketExchangeCoins::decode, CPacketExchangeCoins::handle);
		register(CPacketStopInteractingWithInteractable.class, CPacketStopInteractingWithInteractable::encode, CPacketStopInteractingWithInteractable::decode, CPacketStopInteractingWithInteractable::handle);
		register(SPacketTradeRefresh.class, SPacketTradeRefresh::encode, SPacketTradeRefresh::decode, SPacketTradeRefresh::handle);
		register(SPacketUpdateTradeQuantities.class, SPacketUpdateTradeQuantities::encode, SPacketUpdateTradeQuantities::decode, SPacketUpdateTradeQuantities::handle);
		register(SPacketNpcTraderInfo.class, SPacketNpcTraderInfo::encode, SPacketNpcTraderInfo::decode, SPacketNpcTraderInfo::handle);
		register(CPacketBannerSaveInfo.class, CPacketBannerSaveInfo::encode, CPacketBannerSaveInfo::decode, CPacketBannerSaveInfo::handle);
		register(SPacketBannerOpenScreen.class, SPacketBannerOpenScreen::encode, SPacketBannerOpenScreen::decode, SPacketBannerOpenScreen::handle);
		register(SPacketBannerOpenChangedScreen.class, SPacketBannerOpenChangedScreen::encode, SPacketBannerOpenChangedScreen::decode, SPacketBannerOpenChangedScreen::handle);
		// SPacketSendExplosionAnimation takes id 30, and the effect messages run through
		// SPacketSendVaporAnimation at 37; each carries only the few values the client needs to
		// draw the effect itself.
		register(SPacketSendExplosionAnimation.class, SPacketSendExplosionAnimation::encode, SPacketSendExplosionAnimation::decode, SPacketSendExplosionAnimation::handle);
		register(SPacketSendIgniteAnimation.class, SPacketSendIgniteAnimation::encode, SPacketSendIgniteAnimation::decode, SPacketSendIgniteAnimation::handle);
		register(SPacketPlayAnimation.class, SPacketPlayAnimation::encode, SPacketPlayAnimation::decode, SPacketPlayAnimation::handle);
		register(SPacketSauronEyePacket.class, SPacketSauronEyePacket::encode, SPacketSauronEyePacket::decode, SPacketSauronEyePacket::handle);
		register(SPacketSendShieldBreakAnimation.class, SPacketSendShieldBreakAnimation::encode, SPacketSendShieldBreakAnimation::decode, SPacketSendShieldBreakAnimation::handle);
		register(SPacketSendShockwaveAnimation.class, SPacketSendShockwaveAnimation::encode, SPacketSendShockwaveAnimation::decode, SPacketSendShockwaveAnimation::handle);
		register(SPacketSendMedkitUsageAnimation.class, SPacketSendMedkitUsageAnimation::encode, SPacketSendMedkitUsageAnimation::decode, SPacketSendMedkitUsageAnimation::handle);
		register(SPacketSendVaporAnimation.class, SPacketSendVaporAnimation::encode, SPacketSendVaporAnimation::decode, SPacketSendVaporAnimation::handle);
		// The CPacketTry messages take ids 38 to 49, with CPacketTryMassHeal later at 51 between
		// entries of other kinds, since list order alone decides the id.
		register(CPacketTryUseAbility.class, CPacketTryUseAbility::encode, CPacketTryUseAbility::decode, CPacketTryUseAbility::handle);
		register(CPacketTryThrowDagger.class, CPacketTryThrowDagger::encode, CPacketTryThrowDagger::decode, CPacketTryThrowDagger::handle);
		register(CPacketTryDoBalestra.class, CPacketTryDoBalestra::encode, CPacketTryDoBalestra::decode, CPacketTryDoBalestra::handle);
		register(CPacketTryDoDoubleAttack.class, CPacketTryDoDoubleAttack::encode, CPacketTryDoDoubleAttack::decode, CPacketTryDoDoubleAttack::handle);
		register(CPacketTryDoLunge.class, CPacketTryDoLunge::encode, CPacketTryDoLunge::decode, CPacketTryDoLunge::handle);
		register(CPacketTryDoChargeAttack.class, CPacketTryDoChargeAttack::encode, CPacketTryDoChargeAttack::decode, CPacketTryDoChargeAttack::handle);
		register(CPacketTryDoBash.class, CPacketTryDoBash::encode, CPacketTryDoBash::decode, CPacketTryDoBash::handle);
		register(CPacketTryThrowBottle.class, CPacketTryThrowBottle::encode, CPacketTryThrowBottle::decode, CPacketTryThrowBottle::handle);
		register(CPacketTryUseDash.class, CPacketTryUseDash::encode, CPacketTryUseDash::decode, CPacketTryUseDash::handle);
		register(CPacketTryUseBounce.class, CPacketTryUseBounce::encode, CPacketTryUseBounce::decode, CPacketTryUseBounce::handle);
		register(CPacketTryVolteAttack.class, CPacketTryVolteAttack::encode, CPacketTryVolteAttack::decode, CPacketTryVolteAttack::handle);
		register(CPacketTryAttackWithOffhand.class, CPacketTryAttackWithOffhand::encode, CPacketTryAttackWithOffhand::decode, CPacketTryAttackWithOffhand::handle);
		register(SPacketSendWardingRuneAnimation.class, SPacketSendWardingRuneAnimation::encode, SPacketSendWardingRuneAnimation::decode, SPacketSendWardingRuneAnimation::handle);
		register(CPacketTryMassHeal.class, CPacketTryMassHeal::encode, CPacketTryMassHeal::decode, CPacketTryMassHeal::handle);
		register(SPacketDisarmPlayer.class, SPacketDisarmPlayer::encode, SPacketDisarmPlayer::decode, SPacketDisarmPlayer::handle);
		register(SPacketSendSuppressionAnimation.class, SPacketSendSuppressionAnimation::encode, SPacketSendSuppressionAnimation::decode, SPacketSendSuppressionAnimation::handle);
	}

	/**
	 * Client side: sends the message to the server the client is connected to.
	 */
	public static <M> void sendToServer(M packet) {
		CHANNEL.sendToServer(packet);
	}

	/**
	 * Sends to exactly one connected player.
	 */
	public static <M> void sendTo(M packet, ServerPlayerEntity player) {
		CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
	}

	/**
	 * Sends to every player within the target point's radius in its dimension, except the player
	 * the point excludes, if any.
	 */
	public static <M> void sendToNear(M packet, PacketDistributor.TargetPoint point) {
		CHANNEL.send(PacketDistributor.NEAR.with(() -> point), packet);
	}

	/**
	 * Sends to every player tracking the entity and, if the entity is itself a player, to that
	 * player too, so the actor also sees the effect.
	 */
	public static <M> void sendToAllTrackingEntity(M packet, Entity entity) {
		CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), packet);
	}
}
