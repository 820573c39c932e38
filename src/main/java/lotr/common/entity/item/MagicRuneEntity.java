/*
 * A rune entity comes in four kinds, and each kind carries a texture path. On each update, while
 * field_70201670_d is false, a rune with an owner acts until field_70173_aa passes lifetime. MAGIC
 * and LIFE runes buff the owner and allied entities around them every 5 counts. WARDING and
 * FIRE_WARDING runes hurt non-allied entities every 10 counts, then send an animation packet, play
 * a sound and call func_70106_y. The kind is held in the type field, which drives that logic, and
 * in the synced TYPE value, which feeds getRuneType and NBT. GeckoLib loops one animation.
 */
package lotr.common.entity.item;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import lotr.common.event.CombatEventHandler;
import lotr.common.fac.EntityFactionHelper;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRMaterial;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendWardingRuneAnimation;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.fml.network.PacketDistributor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class MagicRuneEntity extends MobEntity implements IAnimatable {

	/**
	 * func_70071_h_ compares field_70173_aa with this limit and calls func_70106_y once the count
	 * exceeds it; it stays 200 unless the four-argument constructor or setLifetime changes it.
	 */
	private int lifetime = 200;

	/**
	 * Only the four-argument constructor sets the owner; while it is null, func_70071_h_ skips
	 * every effect and calls func_70106_y instead.
	 */
	private PlayerEntity owner;

	private Type type = Type.MAGIC;

	/**
	 * The ordinal of each constant is what TYPE and the NBT key "type" store, so reordering the
	 * constants changes which kind a saved number maps to.
	 */
	public enum Type {
		MAGIC("textures/entity/rune/magic_rune.png"),
		WARDING("textures/entity/rune/warding_rune.png"),
		LIFE("textures/entity/rune/life_magic_rune.png"),
		FIRE_WARDING("textures/entity/rune/fire_warding_rune.png");

		public final String texture;

		Type(String texture) {
			this.texture = texture;
		}
	}

	public MagicRuneEntity(EntityType type, World world) {
		super(type, world);
	}

	public MagicRuneEntity(FMLPlayMessages.SpawnEntity spawnEntity, World world) {
		this((EntityType) LOTREntities.RUNE.get(), world);
	}

	public MagicRuneEntity(World world, BlockPos pos) {
		this((EntityType) LOTREntities.RUNE.get(), world);
		// The block's integer coordinates are passed unchanged, so the rune sits at the block
		// corner rather than its centre.
		this.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public MagicRuneEntity(World worldIn, PlayerEntity owner, int lifetime, Type type) {
		super((EntityType) LOTREntities.RUNE.get(), worldIn);
		this.lifetime = lifetime;
		this.owner = owner;
		this.type = type;
		// The ordinal goes into TYPE so getRuneType sees the kind, while the type field set above
		// is what func_70071_h_ reads.
		this.field_70180_af.func_187227_b(TYPE, type.ordinal());
		this.func_94061_f(true);
	}

	/**
	 * Registered as an integer for this class; func_70088_a gives it MAGIC's ordinal as default.
	 */
	public static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(MagicRuneEntity.class, DataSerializers.field_187192_b);

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(TYPE, Type.MAGIC.ordinal());
	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		// getRuneType indexes Type.values() with this number, so it must be from 0 to 3.
		this.field_70180_af.func_187227_b(TYPE, compound.func_74762_e("type"));
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74768_a("type", this.field_70180_af.func_187225_a(TYPE));
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// A source passing func_82725_o calls func_70106_y, and the result comes only from
		// func_76363_c of the source, whatever the amount.
		if (source.func_82725_o()) {
			this.func_70106_y();
		}
		return source.func_76363_c();
	}

	@Override
	public void func_70071_h_() {
		if (!this.field_70170_p.func_201670_d()) {
			if (this.field_70173_aa <= lifetime && owner != null) {
				if (type == Type.MAGIC || type == Type.LIFE) {
					// Runs on counts 0, 5, 10 and so on. The radius is 4, or 5 when the owner
					// wears a full DWARVEN_RUNEMAGE set. AxisAlignedBB sorts its corners, so the
					// box is 8 wide, or 10.
					if (this.field_70173_aa % 5 == 0) {
						float radius = 4F;
						if (CombatEventHandler.getFullSetLotrMaterial(owner) == LOTRMaterial.DWARVEN_RUNEMAGE) {
							radius += 1;
						}
						// Other runes are excluded, each entity must pass func_70685_l toward the
						// rune, and only the owner or the owner's allies are kept.
						this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(this.func_226277_ct_() + radius, this.func_226278_cu_() + radius, this.func_226281_cx_() + radius, this.func_226277_ct_() - radius, this.func_226278_cu_() - radius, this.func_226281_cx_() - radius)).stream().filter(e -> !(e instanceof MagicRuneEntity)).filter(e -> e.func_70685_l(this)).filter(e -> EntityFactionHelper.isAllies(owner, e) || e == owner).forEach(e -> {
							if (type == Type.LIFE) {
								e.func_70691_i(.125F);
							}
							// The effect lasts 20 counts and is reapplied every 5, so it holds
							// without gaps while an entity stays in range.
							e.func_195064_c(new EffectInstance(LOTREffects.MAGIC_RUNE, 20, 0, true, false, true));
						});
					}
				}

				if (type == Type.WARDING || type == Type.FIRE_WARDING) {
					// Fires on counts 40, 50, 60 and so on. Counts 0 to 30 never trigger, which
					// gives a delay after placing.
					if (this.field_70173_aa % 10 == 0 && field_70173_aa > 30) {
						// A radius of 2, or 3 with the owner's full DWARVEN_RUNEMAGE set, gives a
						// box 4 or 6 wide.
						float radius = 2F;
						if (CombatEventHandler.getFullSetLotrMaterial(owner) == LOTRMaterial.DWARVEN_RUNEMAGE) {
							radius += 1;
						}
						List<LivingEntity> targets = this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(this.func_226277_ct_() + radius, this.func_226278_cu_() + radius, this.func_226281_cx_() + radius, this.func_226277_ct_() - radius, this.func_226278_cu_() - radius, this.func_226281_cx_() - radius)).stream().filter(e -> !(e instanceof MagicRuneEntity) && e != owner).filter(e -> e.func_70685_l(this)).filter(e -> !EntityFactionHelper.isAllies(owner, e)).collect(Collectors.toList());
						// With no targets the rune keeps waiting. Once targets exist it acts a
						// single time and then calls func_70106_y.
						if (!targets.isEmpty() && !this.field_70170_p.func_201670_d()) {
							targets.forEach(e -> {
								// Targets in full champion armour are unaffected by the rune
								if (CombatEventHandler.getFullSetLotrMaterial(e).canApplyEffectTo(e)) {
									if ((CombatEventHandler.getFullSetLotrMaterial(e) == LOTRMaterial.ANGMAR_CHAMPION || CombatEventHandler.getFullSetLotrMaterial(e) == LOTRMaterial.GALADHRIM_CHAMPION)) {
										return;
									}
								}
								// Damage is 8 for FIRE_WARDING and 6 for WARDING. Slowness for 200
								// counts, plus 6 of fire for FIRE_WARDING, applies only when the
								// hurt call returns true.
								if (e.func_70097_a(DamageSource.func_76365_a(owner).func_82726_p().func_76348_h(), type == Type.FIRE_WARDING ? 8 : 6)) {
									e.func_195064_c(new EffectInstance(Effects.field_76421_d, 200));
									if (type == Type.FIRE_WARDING) e.func_70015_d(6);
								}
							});

							// The packet carries the rune's position and a flag for the fire
							// variant. It reaches clients within 32 blocks in the same dimension.
							LOTRPacketHandler.sendToNear(new SPacketSendWardingRuneAnimation(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.type == Type.FIRE_WARDING), new PacketDistributor.TargetPoint(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 32, this.field_70170_p.func_234923_W_()));
							this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 1.5F, 1.75F);
							this.func_70106_y();
						}
					}
				}
			} else {
				this.func_70106_y();
			}
		}
		super.func_70071_h_();
	}

	/**
	 * The equipment list is empty, the getter returns the empty stack and the setter discards what
	 * it gets.
	 */
	@Override
	public Iterable<ItemStack> func_184193_aE() {
		return Collections.emptyList();
	}

	@Override
	public ItemStack func_184582_a(EquipmentSlotType slot) {
		return ItemStack.field_190927_a;
	}

	@Override
	public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {

	}

	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public int getLifetime() {
		return lifetime;
	}

	public void setLifetime(int lifetime) {
		this.lifetime = lifetime;
	}

	@Override
	public boolean func_241845_aY() {
		return false;
	}

	@Override
	public boolean func_70104_M() {
		return false;
	}

	@Override
	public void func_70108_f(Entity entity) {
	}

	@Override
	public HandSide func_184591_cq() {
		return HandSide.RIGHT;
	}

	public Type getRuneType() {
		// Reads the synced TYPE value, so it gives the right kind on clients too.
		return Type.values()[this.field_70180_af.func_187225_a(TYPE)];
	}

	@Override
	public void registerControllers(AnimationData data) {
		// One controller with a transition length of 3 plays the looping "animation.rune.exist".
		data.addAnimationController(new AnimationController(this, "controller", 3, this::animationHandler));
	}

	private <E extends IAnimatable> PlayState animationHandler(AnimationEvent<E> event) {
		event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.rune.exist", ILoopType.EDefaultLoopTypes.LOOP));
		return PlayState.CONTINUE;
	}

	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}
}
