/*
 * Builds one static table from integer keys to skill objects and a second table from chain start
 * keys to strings, then answers which registered skills a player holds. initSkills fills both
 * tables, and the list lookups return nothing useful until it has run, since the maps start empty.
 * Each lookup reads the player's learned ID array from the combat section of the level data and
 * matches it against the table keys, giving back passive perks, abilities or a single yes/no.
 * Chain entries name the key before them, so keys and those links form the skill trees, while
 * feats sit apart in a 20000 range.
 */
package lotr.common.skill;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import lotr.common.data.LOTRLevelData;
import lotr.common.skill.assault.AdrenalineBurstPerk;
import lotr.common.skill.assault.MartialArtsPerk;
import lotr.common.skill.assault.WillingnessPerk;
import lotr.common.skill.battleaxe.ChargeAttackPerk;
import lotr.common.skill.battleaxe.RampagePerk;
import lotr.common.skill.battleaxe.RunUpPerk;
import lotr.common.skill.battleaxe.ShieldBreakerAbility;
import lotr.common.skill.battleaxe.WeakeningStrikePerk;
import lotr.common.skill.bow.DeathmarkPerk;
import lotr.common.skill.bow.EagleEyePerk;
import lotr.common.skill.bow.MultishotAbility;
import lotr.common.skill.bow.RainOfArrowsPerk;
import lotr.common.skill.bow.TakeAimPerk;
import lotr.common.skill.cavalry.ChargingAssaultAbility;
import lotr.common.skill.cavalry.RiderEndurancePerk;
import lotr.common.skill.cavalry.SuperiorityPerk;
import lotr.common.skill.crossbow.ArmorPenetrationPerk;
import lotr.common.skill.crossbow.FastReloadPerk;
import lotr.common.skill.crossbow.PiercingBoltAbility;
import lotr.common.skill.crossbow.PointBlankShotPerk;
import lotr.common.skill.crossbow.PreparationPerk;
import lotr.common.skill.dagger.BackstabPerk;
import lotr.common.skill.dagger.DaggerThrowPerk;
import lotr.common.skill.dagger.DeadlyBladePerk;
import lotr.common.skill.dagger.SneakAttackAbility;
import lotr.common.skill.dagger.TendonsCutPerk;
import lotr.common.skill.defense.CombatHardeningPerk;
import lotr.common.skill.defense.VitalityPerk;
import lotr.common.skill.devastation.AbsenceOfPainPerk;
import lotr.common.skill.devastation.CallToArmsAbility;
import lotr.common.skill.devastation.RecklessnessPerk;
import lotr.common.skill.dexterity.AgilityPerk;
import lotr.common.skill.dexterity.FeatherFallPerk;
import lotr.common.skill.dual.ComboPerk;
import lotr.common.skill.dual.DoubleStrikePerk;
import lotr.common.skill.dual.MasterfulParryPerk;
import lotr.common.skill.dual.ParryAbility;
import lotr.common.skill.dual.SwiftnessPerk;
import lotr.common.skill.enchants.CondemnationPerk;
import lotr.common.skill.enchants.CurseAbility;
import lotr.common.skill.enchants.DarkEnchantmentPerk;
import lotr.common.skill.engineering.BombardierPerk;
import lotr.common.skill.engineering.SiegeMasterPerk;
import lotr.common.skill.feats.ArcaneKnowledgeFeat;
import lotr.common.skill.feats.AthleteFeat;
import lotr.common.skill.feats.CarefulCavalierFeat;
import lotr.common.skill.feats.ClusterBombsFeat;
import lotr.common.skill.feats.ColdBloodFeat;
import lotr.common.skill.feats.CommanderFeat;
import lotr.common.skill.feats.DeadlyAccuracyFeat;
import lotr.common.skill.feats.DefenseMasterFeat;
import lotr.common.skill.feats.DesperateFeat;
import lotr.common.skill.feats.FieldDoctorFeat;
import lotr.common.skill.feats.LightFeetFeat;
import lotr.common.skill.feats.MarksmanFeat;
import lotr.common.skill.feats.ObscurityFeat;
import lotr.common.skill.feats.OvercomingFeat;
import lotr.common.skill.feats.PoisonerFeat;
import lotr.common.skill.feats.ResistantFeat;
import lotr.common.skill.feats.SkilledFeat;
import lotr.common.skill.feats.SteelLiverFeat;
import lotr.common.skill.feats.SurvivorFeat;
import lotr.common.skill.feats.TricksterFeat;
import lotr.common.skill.hammer.CollapsePerk;
import lotr.common.skill.hammer.CrashPerk;
import lotr.common.skill.hammer.HeavyStrikeAbility;
import lotr.common.skill.hammer.ShockwavePerk;
import lotr.common.skill.hammer.WrathfulHammerPerk;
import lotr.common.skill.hunting.AccuracyPerk;
import lotr.common.skill.hunting.AcutePerceptionPerk;
import lotr.common.skill.hunting.HunterSenseAbility;
import lotr.common.skill.hunting.UncatchablePerk;
import lotr.common.skill.investigation.AwarenessPerk;
import lotr.common.skill.investigation.YawingAbility;
import lotr.common.skill.leadership.InspirationPerk;
import lotr.common.skill.longsword.ExecutionerPerk;
import lotr.common.skill.longsword.LungePerk;
import lotr.common.skill.longsword.ResolutenessPerk;
import lotr.common.skill.longsword.WhirlwindAbility;
import lotr.common.skill.medicine.MassHealPerk;
import lotr.common.skill.pyromancy.FireResistancePerk;
import lotr.common.skill.pyromancy.HotMetalPerk;
import lotr.common.skill.pyromancy.IgniteAbility;
import lotr.common.skill.retaliation.ElvenFuryAbility;
import lotr.common.skill.retaliation.FuryOverDeathPerk;
import lotr.common.skill.retaliation.StrongWillPerk;
import lotr.common.skill.retaliation.UnflexibilityPerk;
import lotr.common.skill.riding.CavalryPerk;
import lotr.common.skill.riding.LogisticsPerk;
import lotr.common.skill.riding.TramplingPerk;
import lotr.common.skill.runes.MagicRuneAbility;
import lotr.common.skill.runes.RunicWrathPerk;
import lotr.common.skill.runes.WardingSigilsPerk;
import lotr.common.skill.scouting.AmbushPerk;
import lotr.common.skill.scouting.FlankingManeuverPerk;
import lotr.common.skill.scouting.OneOnOnePerk;
import lotr.common.skill.spear.CavalryChargePerk;
import lotr.common.skill.spear.ImpalePerk;
import lotr.common.skill.spear.OnslaughtAbility;
import lotr.common.skill.spear.ThrowPerk;
import lotr.common.skill.spear.UnstoppableOnslaughtPerk;
import lotr.common.skill.spellbreak.SpellDestructionAbility;
import lotr.common.skill.spellbreak.ValarProtectionPerk;
import lotr.common.skill.sword.BalestraPerk;
import lotr.common.skill.sword.DeepCutsPerk;
import lotr.common.skill.sword.RipostePerk;
import lotr.common.skill.sword.ShredAbility;
import lotr.common.skill.sword.StormOfBladesPerk;
import lotr.common.skill.tenacity.ComposurePerk;
import lotr.common.skill.tenacity.SurgeOfStrengthAbility;
import lotr.common.skill.tenacity.WillToLivePerk;
import lotr.common.skill.toxicology.MithridatismPerk;
import lotr.common.skill.toxicology.NeutralizationAbility;

import net.minecraft.entity.player.PlayerEntity;

import org.apache.commons.lang3.ArrayUtils;

/**
 * All state is static and shared by every caller; the two maps are written only by initSkills, and
 * the three lookup methods only read them.
 */
public class SkillsRegistry {
	/**
	 * Keyed by skill ID. As a plain HashMap its iteration order is not the insertion order, so the
	 * lists built from it below come back in no fixed order.
	 */
	public static final Map<Integer, ISkill> SKILLS = new HashMap<>();
	
	/**
	 * Holds one string per start key of the four-entry chains; keys with no entry, such as the
	 * five-entry chains and the feats, give null on get.
	 */
	public static final Map<Integer, String> SKILL_SCOREBOARDS_MAP = new HashMap<>();
	
	/**
	 * Calling this again puts fresh instances over the same keys rather than adding duplicates,
	 * because HashMap.put replaces the value stored under an existing key. Every key passed to put
	 * equals the last constructor argument, so a skill's own ID and its table key agree; keep that
	 * match when adding an entry, and in a chain point the second argument at a key that exists.
	 */
	public static void initSkills() {
		// After the name come the key of the previous entry in the chain (0 for the first), the
		// position in the chain counting from 1, and the key again; for example, backstab at 12
		// points to 11 and sits at position 3. Chains from 10 to 90 have five entries each, with
		// keys base to base+4, such as 10 to 14.
		SKILLS.put(10, new DaggerThrowPerk("dagger_throw", 0, 1, 10));
		SKILLS.put(11, new SneakAttackAbility("sneak_attack", 10, 2, 11));
		SKILLS.put(12, new BackstabPerk("backstab", 11, 3, 12));
		SKILLS.put(13, new DeadlyBladePerk("deadly_blade", 12, 4, 13));
		SKILLS.put(14, new TendonsCutPerk("tendons_cut", 13, 5, 14));
		
		SKILLS.put(20, new BalestraPerk("balestra", 0, 1, 20));
		SKILLS.put(21, new ShredAbility("shred", 20, 2, 21));
		SKILLS.put(22, new RipostePerk("riposte", 21, 3, 22));
		SKILLS.put(23, new DeepCutsPerk("deep_cuts", 22, 4, 23));
		SKILLS.put(24, new StormOfBladesPerk("storm_of_blades", 23, 5, 24));
		
		SKILLS.put(30, new SwiftnessPerk("swiftness", 0, 1, 30));
		SKILLS.put(31, new ParryAbility("parry", 30, 2, 31));
		SKILLS.put(32, new ComboPerk("combo", 31, 3, 32));
		SKILLS.put(33, new DoubleStrikePerk("double_strike", 32, 4, 33));
		SKILLS.put(34, new MasterfulParryPerk("masterful_parry", 33, 5, 34));
		
		SKILLS.put(40, new LungePerk("lunge", 0, 1, 40));
		SKILLS.put(41, new WhirlwindAbility("whirlwind", 40, 2, 41));
		SKILLS.put(42, new ExecutionerPerk("executioner", 41, 3, 42));
		SKILLS.put(43, new ResolutenessPerk("resoluteness", 42, 4, 43));
		SKILLS.put(44, new MasterfulParryPerk("harvest", 43, 5, 44));
		
		SKILLS.put(50, new ThrowPerk("throw", 0, 1, 50));
		SKILLS.put(51, new OnslaughtAbility("onslaught", 50, 2, 51));
		SKILLS.put(52, new ImpalePerk("impale", 51, 3, 52));
		SKILLS.put(53, new CavalryChargePerk("cavalry_charge", 52, 4, 53));
		SKILLS.put(54, new UnstoppableOnslaughtPerk("unstoppable_onslaught", 53, 5, 54));
		
		SKILLS.put(60, new ChargeAttackPerk("charge_attack", 0, 1, 60));
		SKILLS.put(61, new ShieldBreakerAbility("shield_breaker", 60, 2, 61));
		SKILLS.put(62, new RunUpPerk("run_up", 61, 3, 62));
		SKILLS.put(63, new RampagePerk("rampage", 62, 4, 63));
		SKILLS.put(64, new WeakeningStrikePerk("weakening_strike", 63, 5, 64));
		
		SKILLS.put(70, new WrathfulHammerPerk("wrathful_hammer", 0, 1, 70));
		SKILLS.put(71, new HeavyStrikeAbility("heavy_strike", 70, 2, 71));
		SKILLS.put(72, new CollapsePerk("collapse", 71, 3, 72));
		SKILLS.put(73, new ShockwavePerk("shockwave", 72, 4, 73));
		SKILLS.put(74, new CrashPerk("crash", 73, 5, 74));
		
		SKILLS.put(80, new TakeAimPerk("take_aim", 0, 1, 80));
		SKILLS.put(81, new MultishotAbility("multishot", 80, 2, 81));
		SKILLS.put(82, new EagleEyePerk("eagle_eye", 81, 3, 82));
		SKILLS.put(83, new DeathmarkPerk("deathmark", 82, 4, 83));
		SKILLS.put(84, new RainOfArrowsPerk("rain_of_arrows", 83, 5, 84));
		
		SKILLS.put(90, new FastReloadPerk("fast_reload", 0, 1, 90));
		SKILLS.put(91, new PiercingBoltAbility("piercing_bolt", 90, 2, 91));
		SKILLS.put(92, new PointBlankShotPerk("point_blank_shot", 91, 3, 92));
		SKILLS.put(93, new PreparationPerk("preparation", 92, 4, 93));
		SKILLS.put(94, new ArmorPenetrationPerk("armor_penetration", 93, 5, 94));
		
		// From 100 on, chains have four entries, base to base+3. Both martial arts entries reuse
		// one class but pass different UUIDs, so the two instances carry separate IDs, and because
		// the strings are constants the same UUIDs come back on every run.
		SKILLS.put(100, new MartialArtsPerk("martial_arts_1", 0, 1, 100, UUID.fromString("dc13fe19-ba96-43b8-88ab-d5eef0eb73b6")));
		SKILLS.put(101, new WillingnessPerk("willingness", 100, 2, 101));
		SKILLS.put(102, new MartialArtsPerk("martial_arts_2", 101, 3, 102, UUID.fromString("dc13fe19-ba96-43b8-88ab-d5eef0eb73b7")));
		SKILLS.put(103, new AdrenalineBurstPerk("adrenaline_burst", 102, 4, 103));
		
		SKILLS.put(110, new AmbushPerk("ambush_1", 0, 1, 110));
		SKILLS.put(111, new FlankingManeuverPerk("flanking_maneuver", 110, 2, 111));
		// One class fills many slots across different chains; its instances here differ only in
		// name, previous key, position and key.
		SKILLS.put(112, new HardcodedSpecialityPerk("ambush_2", 111, 3, 112));
		SKILLS.put(113, new OneOnOnePerk("one_on_one", 112, 4, 113));
		
		SKILLS.put(120, new HardcodedSpecialityPerk("dash_1", 0, 1, 120));
		SKILLS.put(121, new FeatherFallPerk("feather_fall", 120, 2, 121));
		SKILLS.put(122, new HardcodedSpecialityPerk("dash_2", 121, 3, 122));
		SKILLS.put(123, new AgilityPerk("agility", 122, 4, 123));
		
		// The two vitality tiers likewise reuse one class, with distinct UUIDs and a trailing
		// number that rises from 2 in the first tier to 4 in the second.
		SKILLS.put(130, new VitalityPerk("vitality_1", 0, 1, 130, UUID.fromString("46ecf84e-f0d9-4c0d-abf2-2e2c2522df84"), 2));
		SKILLS.put(131, new CombatHardeningPerk("combat_hardening", 130, 2, 131));
		SKILLS.put(132, new VitalityPerk("vitality_2", 131, 3, 132, UUID.fromString("27b1bb90-2667-4d20-b7f5-c9e54b9ed06a"), 4));
		SKILLS.put(133, new HardcodedSpecialityPerk("bash", 132, 4, 133));
		
		SKILLS.put(140, new InspirationPerk("inspiration_1", 0, 1, 140));
		SKILLS.put(141, new HardcodedSpecialityPerk("bodyguards", 140, 2, 141));
		SKILLS.put(142, new HardcodedSpecialityPerk("inspiration_2", 141, 3, 142));
		SKILLS.put(143, new HardcodedSpecialityPerk("aegis", 142, 4, 143));
		
		SKILLS.put(150, new HardcodedSpecialityPerk("healing_1", 0, 1, 150));
		SKILLS.put(151, new HardcodedSpecialityPerk("pharmacology", 150, 2, 151));
		SKILLS.put(152, new HardcodedSpecialityPerk("healing_2", 151, 3, 152));
		SKILLS.put(153, new MassHealPerk("mass_heal", 152, 4, 153));
		
		SKILLS.put(160, new LogisticsPerk("logistics_1", 0, 1, 160));
		SKILLS.put(161, new TramplingPerk("trampling", 160, 2, 161));
		SKILLS.put(162, new HardcodedSpecialityPerk("logistics_2", 161, 3, 162));
		SKILLS.put(163, new CavalryPerk("cavalry", 162, 4, 163));
		
		SKILLS.put(170, new HardcodedSpecialityPerk("engineering_1", 0, 1, 170));
		SKILLS.put(171, new BombardierPerk("bombardier", 170, 2, 171));
		SKILLS.put(172, new HardcodedSpecialityPerk("engineering_2", 171, 3, 172));
		SKILLS.put(173, new SiegeMasterPerk("siege_master", 172, 4, 173));
		
		// From 1000 the chain start keys step by 100 instead of 10, still with four entries each,
		// e.g. 1000 to 1003, then 1100 to 1103, up to 2000 to 2003.
		SKILLS.put(1000, new ComposurePerk("composure", 0, 1, 1000));
		SKILLS.put(1001, new SurgeOfStrengthAbility("surge_of_strength", 1000, 2, 1001));
		SKILLS.put(1002, new WillToLivePerk("will_to_live", 1001, 3, 1002));
		SKILLS.put(1003, new HardcodedSpecialityPerk("fortification", 1002, 4, 1003));
		
		SKILLS.put(1100, new HardcodedSpecialityPerk("elven_medicine", 0, 1, 1100));
		SKILLS.put(1101, new SpellDestructionAbility("spell_destruction", 1100, 2, 1101));
		SKILLS.put(1102, new ValarProtectionPerk("valar_protection", 1101, 3, 1102));
		SKILLS.put(1103, new HardcodedSpecialityPerk("white_lightning", 1102, 4, 1103));
		
		SKILLS.put(1200, new HardcodedSpecialityPerk("trading_skill", 0, 1, 1200));
		SKILLS.put(1201, new YawingAbility("yawing", 1200, 2, 1201));
		SKILLS.put(1202, new AwarenessPerk("awareness", 1201, 3, 1202));
		SKILLS.put(1203, new HardcodedSpecialityPerk("nose_of_value", 1202, 4, 1203));
		
		SKILLS.put(1300, new HotMetalPerk("hot_metal", 0, 1, 1300));
		SKILLS.put(1301, new IgniteAbility("ignite", 1300, 2, 1301));
		SKILLS.put(1302, new FireResistancePerk("fire_resistance", 1301, 3, 1302));
		SKILLS.put(1303, new HardcodedSpecialityPerk("fire_shield", 1302, 4, 1303));
		
		SKILLS.put(1400, new CondemnationPerk("condemnation", 0, 1, 1400));
		SKILLS.put(1401, new CurseAbility("curse", 1400, 2, 1401));
		SKILLS.put(1402, new DarkEnchantmentPerk("dark_enchantment", 1401, 3, 1402));
		SKILLS.put(1403, new HardcodedSpecialityPerk("malediction", 1402, 4, 1403));
		
		SKILLS.put(1500, new RecklessnessPerk("recklessness", 0, 1, 1500));
		SKILLS.put(1501, new CallToArmsAbility("call_to_arms", 1500, 2, 1501));
		SKILLS.put(1502, new AbsenceOfPainPerk("absence_of_pain", 1501, 3, 1502));
		SKILLS.put(1503, new HardcodedSpecialityPerk("hatred", 1502, 4, 1503));
		
		SKILLS.put(1600, new UnflexibilityPerk("unflexibility", 0, 1, 1600));
		SKILLS.put(1601, new ElvenFuryAbility("elven_fury", 1600, 2, 1601));
		SKILLS.put(1602, new StrongWillPerk("strong_will", 1601, 3, 1602));
		SKILLS.put(1603, new FuryOverDeathPerk("fury_over_death", 1602, 4, 1603));
		
		SKILLS.put(1700, new AccuracyPerk("accuracy", 0, 1, 1700));
		SKILLS.put(1701, new HunterSenseAbility("hunter_sense", 1700, 2, 1701));
		SKILLS.put(1702, new UncatchablePerk("uncatchable", 1701, 3, 1702));
		SKILLS.put(1703, new AcutePerceptionPerk("acute_perception", 1702, 4, 1703));
		
		SKILLS.put(1800, new HardcodedSpecialityPerk("durable_coating", 0, 1, 1800));
		SKILLS.put(1801, new NeutralizationAbility("neutralization", 1800, 2, 1801));
		SKILLS.put(1802, new MithridatismPerk("mithridatism", 1801, 3, 1802));
		SKILLS.put(1803, new HardcodedSpecialityPerk("reversibility", 1802, 4, 1803));
		
		SKILLS.put(1900, new SuperiorityPerk("superiority", 0, 1, 1900));
		SKILLS.put(1901, new ChargingAssaultAbility("charging_assault", 1900, 2, 1901));
		SKILLS.put(1902, new RiderEndurancePerk("rider_endurance", 1901, 3, 1902));
		SKILLS.put(1903, new HardcodedSpecialityPerk("thunder_of_hooves", 1902, 4, 1903));
		
		SKILLS.put(2000, new RunicWrathPerk("runic_wrath", 0, 1, 2000));
		SKILLS.put(2001, new MagicRuneAbility("magic_rune", 2000, 2, 2001));
		SKILLS.put(2002, new WardingSigilsPerk("warding_sigils", 2001, 3, 2002));
		SKILLS.put(2003, new HardcodedSpecialityPerk("warding_rune", 2002, 4, 2003));
		
		// Feats take only a name, one number and the key. The number is 0 or the key of a chain
		// entry above (110, 120, 141, 150 and 171 appear), and feat keys run from 20000 to 20019,
		// clear of every chain range.
		SKILLS.put(20000, new ColdBloodFeat("cold_blood_feat", 0, 20000));
		SKILLS.put(20001, new OvercomingFeat("overcoming_feat", 0, 20001));
		SKILLS.put(20002, new ResistantFeat("resistant_feat", 0, 20002));
		SKILLS.put(20003, new MarksmanFeat("marksman_feat", 0, 20003));
		SKILLS.put(20004, new DefenseMasterFeat("defense_master_feat", 0, 20004));
		SKILLS.put(20005, new AthleteFeat("athlete_feat", 0, 20005));
		SKILLS.put(20006, new SurvivorFeat("survivor_feat", 0, 20006));
		SKILLS.put(20007, new ObscurityFeat("obscurity_feat", 110, 20007));
		SKILLS.put(20008, new TricksterFeat("trickster_feat", 120, 20008));
		SKILLS.put(20009, new LightFeetFeat("light_feet_feat", 0, 20009));
		SKILLS.put(20010, new CommanderFeat("commander_feat", 141, 20010));
		SKILLS.put(20011, new DeadlyAccuracyFeat("deadly_accuracy_feat", 0, 20011));
		SKILLS.put(20012, new FieldDoctorFeat("field_doctor_feat", 150, 20012));
		SKILLS.put(20013, new PoisonerFeat("poisoner_feat", 0, 20013));
		SKILLS.put(20014, new ClusterBombsFeat("cluster_bombs_feat", 171, 20014));
		SKILLS.put(20015, new ArcaneKnowledgeFeat("arcane_knowledge_feat", 0, 20015));
		SKILLS.put(20016, new CarefulCavalierFeat("careful_cavalier_feat", 0, 20016));
		SKILLS.put(20017, new SteelLiverFeat("steel_liver_feat", 0, 20017));
		SKILLS.put(20018, new DesperateFeat("desperate_feat", 0, 20018));
		SKILLS.put(20019, new SkilledFeat("skilled_feat", 0, 20019));
		
		// Keys here are chain start keys of the four-entry chains only: the eight chains from 100
		// to 170 get strings beginning perkProf_, and the eleven from 1000 to 2000 get strings
		// beginning sPerkProf_.
		SKILL_SCOREBOARDS_MAP.put(100, "perkProf_ast");
		SKILL_SCOREBOARDS_MAP.put(110, "perkProf_sct");
		SKILL_SCOREBOARDS_MAP.put(120, "perkProf_dex");
		SKILL_SCOREBOARDS_MAP.put(130, "perkProf_def");
		SKILL_SCOREBOARDS_MAP.put(140, "perkProf_ldr");
		SKILL_SCOREBOARDS_MAP.put(150, "perkProf_med");
		SKILL_SCOREBOARDS_MAP.put(160, "perkProf_lgs");
		SKILL_SCOREBOARDS_MAP.put(170, "perkProf_eng");
		SKILL_SCOREBOARDS_MAP.put(1000, "sPerkProf_tnc");
		SKILL_SCOREBOARDS_MAP.put(1100, "sPerkProf_spb");
		SKILL_SCOREBOARDS_MAP.put(1200, "sPerkProf_inv");
		SKILL_SCOREBOARDS_MAP.put(1300, "sPerkProf_pyr");
		SKILL_SCOREBOARDS_MAP.put(1400, "sPerkProf_nch");
		SKILL_SCOREBOARDS_MAP.put(1500, "sPerkProf_dvs");
		SKILL_SCOREBOARDS_MAP.put(1600, "sPerkProf_rtl");
		SKILL_SCOREBOARDS_MAP.put(1700, "sPerkProf_hnt");
		SKILL_SCOREBOARDS_MAP.put(1800, "sPerkProf_tox");
		SKILL_SCOREBOARDS_MAP.put(1900, "sPerkProf_cvl");
		SKILL_SCOREBOARDS_MAP.put(2000, "sPerkProf_rnm");
	}
	
	/**
	 * Walks every table entry, keeps those whose value implements IPassivePerk and passes the key
	 * check, then casts them. A registered perk appears at most once even if its ID repeats in the
	 * player's array, because the stream runs over the map, not over the array.
	 */
	public static List<IPassivePerk> getPassivePerks(PlayerEntity player) {
		// The array is read once and captured by the filter lambda. ArrayUtils.contains treats a
		// null array as holding nothing, so with a null array only the ATTR_REFRESH perks remain.
		int[] perkIds = LOTRLevelData.getSidedData(player).getCombatData().getPerkIds();
		// ATTR_REFRESH perks are included even when the player has not learned them
		return SKILLS.entrySet().stream()
			.filter(entry -> entry.getValue() instanceof IPassivePerk)
			.filter(entry -> ArrayUtils.contains(perkIds, entry.getKey()) || ((IPassivePerk)entry.getValue()).getAffectionType() == PassiveEffectType.ATTR_REFRESH)
			.map(Map.Entry::getValue)
			.map(p -> (IPassivePerk)p)
			.collect(Collectors.toList());
	}
	
	/**
	 * Same path as the passive list, but it keeps IAbility values and has no always-included case,
	 * so an ability is returned only when its key is in the learned array. Example: with learned
	 * IDs {10, 11}, keys from 12 up are dropped whatever their type, and 10 or 11 survive only if
	 * their value implements IAbility.
	 */
	public static List<IAbility> getAbilities(PlayerEntity player) {
		int[] perkIds = LOTRLevelData.getSidedData(player).getCombatData().getPerkIds();
		// Each contains call scans the whole array linearly, so the work grows with table size
		// times the number of learned IDs.
		return SKILLS.entrySet().stream()
			.filter(entry -> entry.getValue() instanceof IAbility)
			.filter(entry -> ArrayUtils.contains(perkIds, entry.getKey()))
			.map(Map.Entry::getValue)
			.map(p -> (IAbility)p)
			.collect(Collectors.toList());
	}
	
	/**
	 * Checks the learned ID array directly and never consults SKILLS, so it returns true for any
	 * ID in the array even if nothing is registered under it, and it works before initSkills has
	 * run.
	 */
	public static boolean hasSkill(PlayerEntity player, int id) {
		// A null array gives false here, since ArrayUtils.contains finds nothing in it.
		return ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), id);
	}
}
