/*
 * Client screen for editing one protection banner's settings, filled from a server packet and sent
 * back as a CPacketBannerSaveInfo. It keeps the protection type (0 for the faction-alignment
 * threshold, otherwise a whitelist of up to four visible rows), the default permissions, the
 * alignment value and the whitelist entries as local state. The widget handlers change that state
 * in place and set needsUpdate, which each tick copies onto the update button. The update button
 * and closing the screen both first drop focus from the text fields, so typed text is applied
 * before the save packet goes out. Each frame, the render pass works out which widgets are visible
 * from isEnabled, protectionType and the whitelist size.
 */
package lotr.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import lotr.client.gui.widget.BannerTextFieldWidget;
import lotr.common.bannerprotection.BannerPermissions;
import lotr.common.bannerprotection.BannerProfileClient;
import lotr.common.network.CPacketBannerSaveInfo;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketBannerOpenChangedScreen;
import lotr.common.network.SPacketBannerOpenScreen;
import lotr.common.tileentity.ProtectionBannerTileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

public class BannerConfigurationScreen extends Screen {
    /**
     * One texture sheet is used for the panel background, the row backgrounds and every
     * TextureOffsetButton icon.
     */
    private static final ResourceLocation guiTexture = new ResourceLocation("lotr", "textures/gui/banner_gui.png");

    /**
     * The permission toggles edit this list in place, and the same list object goes into the save
     * packet.
     */
    private List<BannerPermissions> defaultPerms;
    /**
     * Kept rounded to one decimal place wherever it is assigned from a packet or from the text
     * field.
     */
    private float alignmentLevel;
    private List<ProtectionBannerTileEntity.ProtectionEntry> whitelist;
    private boolean canSelfProtect;
    /**
     * The type button flips this between 0 and 1; render treats 0 as faction mode and any other
     * value as whitelist mode.
     */
    private int protectionType;

    /**
     * Set by every local edit and cleared by a packet refresh or a press of update; each tick
     * copies it onto the update button.
     */
    private boolean needsUpdate = false;

    private Button protectionTypeButton;
    private Button update;

    private TextFieldWidget alignmentField;
    /**
     * Last applied alignment, so handleAlignmentUpdate flags a change only when the rounded value
     * actually differs.
     */
    private float previousAlignment;

    private boolean showDefaultPerms = false;
    private final List<Button> defaultPermButtons = new ArrayList<>();

    private BlockPos configurePos;

    /**
     * Number of whitelist rows on screen, min(whitelist size, 4); recomputed in the constructor,
     * on packet refresh, each tick and in whitelist-mode render.
     */
    int shownWhiteListButtonCount = 0;
    private final List<BannerTextFieldWidget> whitelistFields = new ArrayList<>();
    /**
     * Added to a row index to get a whitelist index; updateFromPacket resets it to 0.
     */
    private int whiteListOffset = 0;

    private Button createFellowship;
    private Button createPlayer;

    /**
     * Set by the two add buttons; render uses it once to fill the last shown row and then clears
     * it.
     */
    private boolean justCreatedWhitelistEntry = false;
    /**
     * While true, the next whitelist-mode render copies profile names into the row fields, then
     * clears it so text being typed is not overwritten every frame.
     */
    private boolean updateWhitelist;
    /**
     * When false, render hides the controls and shows a disabled message, and neither update nor
     * close sends anything.
     */
    private boolean isEnabled;
    /**
     * Panel size in pixels; leftPos and topPos centre it on screen in the init method.
     */
    protected int imageWidth = 200;
    protected int imageHeight = 192;
    protected int leftPos;
    protected int topPos;

    /**
     * Widgets don't exist yet here, so unlike updateFromPacket this only copies packet state; the
     * text fields are filled later because updateWhitelist is set.
     */
    public BannerConfigurationScreen(SPacketBannerOpenScreen serverData) {
        super(new StringTextComponent("BANNERCONFIGURATION"));

        this.defaultPerms = serverData.defaultPerms;
        // Rounds to tenths, e.g. 12.36 becomes round(123.6) = 124, then 12.4.
        this.alignmentLevel = Math.round(serverData.alignmentLevel*10)/10.0F;
        this.previousAlignment = this.alignmentLevel;
        this.whitelist = serverData.whitelist;
        this.canSelfProtect = true;
        this.protectionType = serverData.protectionType;
        this.configurePos = serverData.configurePos;
        this.isEnabled = serverData.enabled;

        this.shownWhiteListButtonCount = calcWhiteListSize();
        this.updateWhitelist = true;
    }

    /**
     * Dereferences alignmentField, so it must only run after the widgets have been built.
     * needsUpdate is cleared because the local state now matches the server.
     */
    public void updateFromPacket(SPacketBannerOpenChangedScreen serverData) {
        this.needsUpdate = false;
        this.defaultPerms = serverData.defaultPerms;
        this.alignmentLevel = Math.round(serverData.alignmentLevel*10)/10.0F;
        this.previousAlignment = this.alignmentLevel;
        this.whitelist = serverData.whitelist;
        this.canSelfProtect = true;
        this.protectionType = serverData.protectionType;
        this.configurePos = serverData.configurePos;
        this.isEnabled = serverData.enabled;

        this.alignmentField.func_146180_a("+" + this.alignmentLevel);
        // Re-parses the text just written; since previousAlignment already equals alignmentLevel,
        // this does not set needsUpdate again.
        this.handleAlignmentUpdate();

        this.shownWhiteListButtonCount = calcWhiteListSize();
        this.whiteListOffset = 0;
        this.justCreatedWhitelistEntry = false;
        this.updateWhitelist = true;
    }

    public BlockPos getConfigurePos() {
        return this.configurePos;
    }

    /**
     * Maps a row index to a whitelist index, e.g. row 2 with offset 0 is entry 2.
     */
    public int convertWhitelistOffset(int unNormalizedIndex) {
        return unNormalizedIndex + this.whiteListOffset;
    }

    /**
     * Capped at 4 because exactly four row fields are built, e.g. 6 entries show 4 rows and an
     * empty list shows 0.
     */
    public int calcWhiteListSize() {
        return Math.min(this.whitelist.size(), 4);
    }

    /**
     * Rebuilds every widget. The lists are cleared first so that a repeated call does not add a
     * second set of rows or default buttons, and updateWhitelist makes the new fields reload their
     * names.
     */
    @Override
    public void func_231160_c_() {
        super.func_231160_c_();
        this.whitelistFields.clear();
        this.defaultPermButtons.clear();
        this.updateWhitelist = true;

        // Centres the panel, e.g. a width of 480 gives (480 - 200) / 2 = 140.
        this.leftPos = (this.field_230708_k_ - this.imageWidth) / 2;
        this.topPos = (this.field_230709_l_ - this.imageHeight) / 2;

        this.protectionTypeButton = (Button)this.func_230480_a_(new SimpleButton(this.leftPos + 30, this.topPos + 20, 140, 20, new TranslationTextComponent("gui.lotr.banner_configuration.type_faction"), button -> {
            this.protectionType = this.protectionType == 0 ? 1 : 0;
            this.needsUpdate = true;
        }));
        this.protectionTypeButton.func_238482_a_(this.protectionType == 0 ? new TranslationTextComponent("gui.lotr.banner_configuration.type_faction") : new TranslationTextComponent("gui.lotr.banner_configuration.type_whitelist"));

        // Resets needsUpdate, then unfocuses every field so the focus-loss overrides apply any
        // pending text to alignmentLevel and the whitelist before the packet is built.
        this.update = (Button)this.func_230480_a_(new SimpleButton(this.leftPos + this.imageWidth - 115, this.topPos + this.imageHeight - 25, 110, 20, new TranslationTextComponent("gui.lotr.banner_configuration.send_update"), button -> {
            this.needsUpdate = false;
            this.alignmentField.func_146195_b(false);
            this.whitelistFields.forEach(textButton -> {
                textButton.func_146195_b(false);
            });
            if(this.isEnabled) {
                LOTRPacketHandler.sendToServer(new CPacketBannerSaveInfo(this.defaultPerms, this.alignmentLevel, this.whitelist, this.canSelfProtect, this.protectionType, this.configurePos));
            }
        }) {
            public void func_230443_a_(MatrixStack pPoseStack, int pMouseX, int pMouseY) {
                BannerConfigurationScreen.this.func_238654_b_(pPoseStack, BannerConfigurationScreen.this.field_230712_o_.func_238425_b_(new TranslationTextComponent("gui.lotr.banner_configuration.send_update.disc"), 200), pMouseX, pMouseY);
            }
        });
       // Starts inactive; each tick sets this flag from needsUpdate.
       this.update.field_230693_o_ = false;

        // Shows or hides the default-permission panel. With this button's offsets, a non-empty
        // defaultPerms with the panel shown gives texture offset 10+10+10 = 30, non-empty and
        // hidden gives 20, empty and shown gives 10, and empty and hidden gives 0.
        this.func_230480_a_(new TextureOffsetButton(this.leftPos + 7, this.topPos + this.imageHeight - 25, 190, 192, 10, 10, new TranslationTextComponent("gui.lotr.banner_configuration.perms"), button -> {
            this.showDefaultPerms = !this.showDefaultPerms;
        }) {
            @Override
            public boolean shouldOffset() {
                return showDefaultPerms;
            }

            @Override
            public boolean shouldDoDifferentOffset() {
                return !defaultPerms.isEmpty();
            }

            @Override
            public int additionalOffset() {
                return 10;
            }

            public void func_230443_a_(MatrixStack pPoseStack, int pMouseX, int pMouseY) {
                BannerConfigurationScreen.this.func_238654_b_(pPoseStack, BannerConfigurationScreen.this.field_230712_o_.func_238425_b_(new TranslationTextComponent("gui.lotr.banner_configuration.perms.disc"), 200), pMouseX, pMouseY);
            }
        });

        // Lays out the default permissions in two rows. Ordinals 1 to 4 sit 25 px above the panel
        // bottom, at x offsets 19, 29, 39 and 49. Ordinal 0 sits 15 px above the bottom at offset
        // 7, ordinal 5 at 19, 6 at 29 and 7 at 39.
        BannerPermissions[] permissions = BannerPermissions.values();
        for(BannerPermissions perm : permissions) {
            int leftLoc = (this.leftPos + 7);
            if(perm.ordinal() > 0) {
                leftLoc += 12;
            }
            // Ordinal 5 gets only the +12 step, so it starts the lower row at the same x as
            // ordinal 1.
            if(perm.ordinal() > 1 && perm.ordinal() != 5) {
                if(perm.ordinal() > 5) {
                    leftLoc += ((((perm.ordinal()-5)*10)));
                }
                else {
                    leftLoc += (((perm.ordinal()-1)*10));
                }
            }
            int upLoc = (this.topPos + ((perm.ordinal() != 0 && perm.ordinal() <= 4) ? this.imageHeight - 25 : this.imageHeight - 15));
            // Each permission's icon is taken from texture x 100 + ordinal*10, and parentID -1
            // marks the button as a default-permission button rather than a row button.
            TextureOffsetButton permButton = new PermissionButton(leftLoc, upLoc, (100 + (perm.ordinal()*10)), 192, 10, 10, new TranslationTextComponent("gui.lotr.banner_configuration.perms." + perm.toString().toLowerCase(Locale.ENGLISH)), perm, -1, button->{
                BannerPermissions tweaking = ((PermissionButton)button).perm;
                if(this.defaultPerms.contains(tweaking)) {
                    this.defaultPerms.remove(tweaking);
                }
                else {
                    // Adding EVERYTHING removes all others except BANNER, e.g. {BANNER, X} becomes
                    // {BANNER, EVERYTHING}.
                    if(tweaking.equals(BannerPermissions.EVERYTHING)) {
                        this.defaultPerms.removeIf(bannerPerm -> !bannerPerm.equals(BannerPermissions.BANNER));
                    }
                    else if(!tweaking.equals(BannerPermissions.EVERYTHING) && !tweaking.equals(BannerPermissions.BANNER)) {
                        this.defaultPerms.remove(BannerPermissions.EVERYTHING);
                    }
                    // Only reached when the permission is absent, so this handler never adds
                    // duplicates.
                    this.defaultPerms.add(tweaking);
                }
                this.needsUpdate = true;
            }) {
                @Override
                public boolean shouldOffset() {
                    // Shows the selected icon while the permission is in defaultPerms; hovering
                    // adds 10 more to the texture offset.
                    return defaultPerms.contains(perm);
                }

                @Override
                public int hoverOffset() {
                    return 10;
                }

                @Override
                public void func_230443_a_(MatrixStack pPoseStack, int pMouseX, int pMouseY) {
                    // Description text is red for BANNER, yellow for EVERYTHING and white for the
                    // rest.
                    BannerConfigurationScreen.this.func_238654_b_(pPoseStack, BannerConfigurationScreen.this.field_230712_o_.func_238425_b_(new TranslationTextComponent("gui.lotr.banner_configuration.perms." + perm.toString().toLowerCase(Locale.ENGLISH) + ".disc").func_240699_a_((perm == BannerPermissions.BANNER) ? TextFormatting.RED : (perm==BannerPermissions.EVERYTHING) ? TextFormatting.YELLOW : TextFormatting.WHITE), 200), pMouseX, pMouseY);
                }
            };
            // Initial visibility follows the panel toggle, and render resyncs it every frame.
            permButton.field_230694_p_ = this.showDefaultPerms;
            this.defaultPermButtons.add(permButton);
            this.func_230480_a_(permButton);
        }

        // Losing focus applies the typed alignment through handleAlignmentUpdate.
        this.alignmentField = new TextFieldWidget(this.field_230712_o_, this.leftPos + 63, this.topPos + 81, 80, 17, new TranslationTextComponent("gui.lotr.banner_configuration.faction.textBox")) {
            @Override
            public void func_146195_b(boolean isFocused) {
                super.func_146195_b(isFocused);
                if(!isFocused) {
                    //format{ +42.0 }
                    handleAlignmentUpdate();
                }
            }
        };
        this.alignmentField.func_146203_f(12);
        this.alignmentField.func_146185_a(false);
        // Shows the value with a leading "+", which handleAlignmentUpdate strips again when
        // parsing.
        this.alignmentField.func_146180_a("+" + this.alignmentLevel);
        this.alignmentField.func_146195_b(false);
        this.alignmentField.func_146205_d(true);
        this.func_230480_a_(this.alignmentField);

        // Always builds four rows, with fields at y offsets 51, 81, 111 and 141; the row index is
        // passed so each field's blur handler knows which row it belongs to.
        for(int i = 0; i < 4; i++) {
            final BannerTextFieldWidget textField = new BannerTextFieldWidget(this.field_230712_o_, this.leftPos+32, this.topPos + (51 + (i * 30)), 97, 17, new TranslationTextComponent("gui.lotr.banner_configuration.whitelist.textBox"), i) {
                @Override
                public void func_146195_b(boolean isFocused) {
                    super.func_146195_b(isFocused);
                    if(!isFocused) {
                        handleWhitelistUpdate(this.id);
                    }
                }
            };
            textField.func_146185_a(false);
            textField.func_146180_a("");
            // This focus change runs handleWhitelistUpdate while whitelistFields holds fewer than
            // four fields, so that method's size check makes it do nothing during setup.
            textField.func_146195_b(false);
            textField.func_146205_d(true);

            TextureOffsetButton permShowButton = new IndexedButton(this.leftPos+29, this.topPos+(63 + (i*30)), 190, 192, 10, 10, new TranslationTextComponent("gui.lotr.banner_configuration.perms"), i,  button -> textField.togglePermVis()) {
                @Override
                public boolean shouldOffset() {
                    return whitelistFields.get(id).showPerms;
                }

                @Override
                public boolean shouldDoDifferentOffset() {
                    // A row past the end of the whitelist has no entry, so it falls back to the
                    // normal offsets.
                    if(whitelist.size() <= convertWhitelistOffset(id)) {
                        return false;
                    }

                    // Uses the alternate texture offset unless the entry's permissions are exactly
                    // {EVERYTHING}.
                    return !(whitelist.get(convertWhitelistOffset(id)).getEntryPerms().size() == 1 && whitelist.get(convertWhitelistOffset(id)).getEntryPerms().contains(BannerPermissions.EVERYTHING));
                }

                @Override
                public int additionalOffset() {
                    return 10;
                }

                @Override
                public void func_230443_a_(MatrixStack pPoseStack, int pMouseX, int pMouseY) {
                    BannerConfigurationScreen.this.func_238654_b_(pPoseStack, BannerConfigurationScreen.this.field_230712_o_.func_238425_b_(new TranslationTextComponent("gui.lotr.banner_configuration.perms.disc"), 200), pMouseX, pMouseY);
                }
            };
            textField.permShowButton = (IndexedButton)permShowButton;
            this.func_230480_a_(permShowButton);

            // Deleting shifts later entries up, e.g. deleting row 0 of three entries moves entries
            // 1 and 2 into rows 0 and 1; updateWhitelist makes the fields reload their names.
            IndexedButton deleteButton = new IndexedButton(this.leftPos+136, this.topPos+(50 + (i*30)), 190, 232, 10, 10, new TranslationTextComponent("gui.lotr.banner_configuration.whitelist.delete"), i, button -> {
               if(this.whitelist.size() > convertWhitelistOffset(((IndexedButton) button).id)) {
                   this.whitelist.remove(convertWhitelistOffset(((IndexedButton) button).id));
                   this.needsUpdate = true;
                   this.updateWhitelist = true;
               }
            }) {
                @Override
                public int hoverOffset() {
                    return 10;
                }

                @Override
                public void func_230443_a_(MatrixStack pPoseStack, int pMouseX, int pMouseY) {
                    BannerConfigurationScreen.this.func_238654_b_(pPoseStack, BannerConfigurationScreen.this.field_230712_o_.func_238425_b_(new TranslationTextComponent("gui.lotr.banner_configuration.whitelist.delete.disc"), 200), pMouseX, pMouseY);
                }
            };
            textField.deleteButton = deleteButton;
            this.func_230480_a_(deleteButton);

            BannerPermissions[] perms = BannerPermissions.values();
            // Each row's permission buttons line up on one line at x offsets 41, 53, 63, 73, and
            // so on by ordinal, 12 px below the row's field.
            for(BannerPermissions perm : perms) {
                int leftLoc = (this.leftPos + 41);
                if(perm.ordinal() > 0) {
                    leftLoc += 12;
                }
                if(perm.ordinal() > 1) {
                    leftLoc += (perm.ordinal()-1)*10;
                }
                // Same toggle rules as the default permissions, applied to the row's entry and
                // skipped when the row has no entry.
                PermissionButton permButton = new PermissionButton(leftLoc, this.topPos + (63 + (i*30)), (100 + (perm.ordinal()*10)), 192, 10, 10, new TranslationTextComponent("gui.lotr.banner_configuration.perms." + perm.toString().toLowerCase(Locale.ENGLISH)), perm, i, button -> {
                    if(this.whitelist.size() > convertWhitelistOffset(((PermissionButton)button).parentID)) {
                        BannerPermissions tweaking = ((PermissionButton) button).perm;
                        int buttonIndex = convertWhitelistOffset(((PermissionButton)button).parentID);
                        if (this.whitelist.get(buttonIndex).getEntryPerms().contains(tweaking)) {
                            this.whitelist.get(buttonIndex).getEntryPerms().remove(tweaking);
                        } else {
                            if(tweaking.equals(BannerPermissions.EVERYTHING)) {
                                this.whitelist.get(buttonIndex).getEntryPerms().removeIf(bannerPerm -> !bannerPerm.equals(BannerPermissions.BANNER));
                            }
                            else if(!tweaking.equals(BannerPermissions.EVERYTHING) && !tweaking.equals(BannerPermissions.BANNER)) {
                                this.whitelist.get(buttonIndex).getEntryPerms().remove(BannerPermissions.EVERYTHING);
                            }
                            this.whitelist.get(buttonIndex).getEntryPerms().add(tweaking);
                        }
                        this.needsUpdate = true;
                    }
                } ) {
                    @Override
                    public boolean shouldOffset() {
                        // The bounds check comes first, so empty rows never read past the end of
                        // the list.
                        return whitelist.size() > convertWhitelistOffset(parentID) && whitelist.get(convertWhitelistOffset(parentID)).getEntryPerms().contains(perm);
                    }

                    @Override
                    public int hoverOffset() {
                        return 10;
                    }

                    @Override
                    public void func_230443_a_(MatrixStack pPoseStack, int pMouseX, int pMouseY) {
                        BannerConfigurationScreen.this.func_238654_b_(pPoseStack, BannerConfigurationScreen.this.field_230712_o_.func_238425_b_(new TranslationTextComponent("gui.lotr.banner_configuration.perms." + perm.toString().toLowerCase(Locale.ENGLISH) + ".disc").func_240699_a_((perm == BannerPermissions.BANNER) ? TextFormatting.RED : (perm==BannerPermissions.EVERYTHING) ? TextFormatting.YELLOW : TextFormatting.WHITE), 200), pMouseX, pMouseY);
                    }
                };
                // Initial visibility follows the field's showPerms; render resyncs it through
                // isPermVisable.
                permButton.field_230694_p_ = textField.showPerms;
                textField.permButtons.add(permButton);
                this.func_230480_a_(permButton);
            }

            // Fields go in row order, so whitelistFields.get(i) is row i.
            this.whitelistFields.add(textField);
            this.func_230480_a_(textField);
        }

        // Adds an entry with an empty name and EVERYTHING, and flags it so render fills and marks
        // the last shown row.
        this.createPlayer = (Button)this.func_230480_a_(new SimpleButton(this.leftPos+29, this.topPos + 46, 64, 20, new TranslationTextComponent("gui.lotr.banner_configuration.whitelist.add_player"), button -> {
            this.whitelist.add(new ProtectionBannerTileEntity.ProtectionEntry(new BannerProfileClient("")).addPerm(BannerPermissions.EVERYTHING));
            this.justCreatedWhitelistEntry = true;
            this.needsUpdate = true;
        }));

        this.createFellowship = (Button)this.func_230480_a_(new SimpleButton(this.leftPos+92, this.topPos + 46, 79, 20, new TranslationTextComponent("gui.lotr.banner_configuration.whitelist.add_fellowship"), button -> {
            // Same as adding a player, but the new profile's name starts with "f/".
            this.whitelist.add(new ProtectionBannerTileEntity.ProtectionEntry(new BannerProfileClient("f/")).addPerm(BannerPermissions.EVERYTHING));
            this.justCreatedWhitelistEntry = true;
            this.needsUpdate = true;
        }));
    }

    /**
     * Each frame this draws the panel and title, sets the visibility of every widget for the
     * current mode, and only in the enabled branch runs the superclass pass and the description
     * overlays.
     */
    @Override
    public void func_230430_a_(MatrixStack matStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matStack);

        this.field_230706_i_.func_110434_K().func_110577_a(guiTexture);
        this.func_238474_b_(matStack, this.leftPos, this.topPos, 0, 0, imageWidth, imageHeight);

        TranslationTextComponent title = new TranslationTextComponent("gui.lotr.banner_configuration.title");
        // Centres the title, with x = leftPos + 100 - titleWidth/2.
        this.field_230712_o_.func_243248_b(matStack, title, (this.leftPos+(this.imageWidth/2))-(this.field_230712_o_.func_238414_a_(title)/2), this.topPos + 7, 4210752);

        // The add buttons are not touched in this branch.
        if(!this.isEnabled) {
            this.alignmentField.field_230694_p_ = false;
            this.protectionTypeButton.field_230694_p_ = false;
            this.update.field_230694_p_ = false;
            this.whitelistFields.forEach(whitelistField -> {
                whitelistField.isVisable(false);
                whitelistField.isPermVisable(false);
            });
            this.defaultPermButtons.forEach(permButton -> {
                permButton.field_230694_p_ = false;
            });
            this.field_230712_o_.func_243248_b(matStack, new TranslationTextComponent("gui.lotr.banner_configuration.disabled"), this.leftPos+25, this.topPos+64, 0xff0000);
        }
        else {
            // Faction mode draws the alignment box background at (60, 76) before drawing the field
            // itself.
            if (this.protectionType == 0) {
                this.alignmentField.field_230694_p_ = true;

                this.createPlayer.field_230694_p_ = false;
                this.createFellowship.field_230694_p_ = false;

                this.whitelistFields.forEach(whitelistField -> {
                    whitelistField.isVisable(false);
                    whitelistField.isPermVisable(false);
                });

                this.field_230712_o_.func_243248_b(matStack, new TranslationTextComponent("gui.lotr.banner_configuration.faction.requires"), this.leftPos + 61, this.topPos + 64, 4210752);
                this.field_230706_i_.func_110434_K().func_110577_a(guiTexture);
                this.func_238474_b_(matStack, this.leftPos + 60, this.topPos + 76, 0, 192, 80, 17);
                this.alignmentField.func_230430_a_(matStack, mouseX, mouseY, partialTicks);
            } else {
                // Whitelist mode: recount the rows, then draw a background and sync the field for
                // each shown row.
                this.shownWhiteListButtonCount = calcWhiteListSize();

                this.alignmentField.field_230694_p_ = false;
                this.field_230706_i_.func_110434_K().func_110577_a(guiTexture);
                int i;
                for (i = 0; i < this.shownWhiteListButtonCount; i++) {
                    // Two overlapping strips, 80 and 79 px wide, make up the row background.
                    this.func_238474_b_(matStack, this.leftPos + 29, this.topPos + 46 + (i * 30), 0, 192, 80, 17);
                    this.func_238474_b_(matStack, this.leftPos + 55, this.topPos + 46 + (i * 30), 1, 192, 79, 17);
                    final BannerTextFieldWidget textField = this.whitelistFields.get(i);
                    // The text colour depends on whether the entry's profile is a
                    // BannerProfileClient, which is what local edits and the add buttons create.
                    textField.func_146193_g(this.whitelist.get(convertWhitelistOffset(i)).getProfile() instanceof BannerProfileClient ? 0xE0E0E0 : 0xff21);
                    textField.isVisable(true);
                    textField.isPermVisable(textField.showPerms);
                    // Loads names only after a rebuild, a refresh or a delete, so typing is kept
                    // between frames.
                    if(this.updateWhitelist) {
                        textField.func_146180_a(this.whitelist.get(convertWhitelistOffset(i)).getProfile().getDisplayName());
                    }

                    // A new entry is appended, so with offset 0 and fewer than four entries it is
                    // the last shown row, e.g. 2 entries plus one new gives 3 shown and row 2 is
                    // filled.
                    if(this.justCreatedWhitelistEntry) {
                        if(i+1 == this.shownWhiteListButtonCount) {
                            textField.func_146180_a(this.whitelist.get(convertWhitelistOffset(i)).getProfile().getDisplayName());
                            textField.func_146184_c(true);
                            this.justCreatedWhitelistEntry = false;
                        }
                    }
                }
                // Cleared after the loop, so every shown row got one reload.
                this.updateWhitelist = false;
                // Hides the unused rows, e.g. with 1 entry, rows 1 to 3.
                for (i = this.shownWhiteListButtonCount; i < 4; i++) {
                    this.whitelistFields.get(i).isVisable(false);
                    this.whitelistFields.get(i).isPermVisable(false);
                }

                // The add buttons move down to the first free row slot, y = topPos + 46 +
                // count*30, e.g. 106 for two rows; they are hidden once all four rows are filled.
                if(this.shownWhiteListButtonCount < 4) {
                    this.createPlayer.field_230694_p_ = true;
                    this.createFellowship.field_230694_p_ = true;
                    this.createPlayer.field_230691_m_ = (this.topPos + 46 + (this.shownWhiteListButtonCount * 30));
                    this.createFellowship.field_230691_m_ = (this.topPos + 46 + (this.shownWhiteListButtonCount * 30));
                }
                else {
                    this.createPlayer.field_230694_p_ = false;
                    this.createFellowship.field_230694_p_ = false;
                }
            }

            // Default permission buttons follow the panel toggle every frame.
            Iterator iterator = this.defaultPermButtons.iterator();

            while(iterator.hasNext()) {
                Button button = (Button) iterator.next();
                button.field_230694_p_ = this.showDefaultPerms;
            }

            super.func_230430_a_(matStack, mouseX, mouseY, partialTicks);
            // After drawing, each hovered, visible widget draws its own description overlay; the
            // buttons above override that method with their ".disc" texts.
            iterator = this.field_230710_m_.iterator();

            while(iterator.hasNext()) {
                Widget widget = (Widget) iterator.next();
                if (widget.func_230449_g_() && widget.field_230694_p_) {
                    widget.func_230443_a_(matStack, mouseX, mouseY);
                }
            }
        }
    }

    /**
     * Per tick, the type label is refreshed, needsUpdate is copied onto the update button, the
     * fields are ticked and the row count is recomputed.
     */
    @Override
    public void func_231023_e_() {
        super.func_231023_e_();
        this.alignmentField.func_146178_a();
        this.protectionTypeButton.func_238482_a_(this.protectionType == 0 ? new TranslationTextComponent("gui.lotr.banner_configuration.type_faction") : new TranslationTextComponent("gui.lotr.banner_configuration.type_whitelist"));
        this.update.field_230693_o_ = this.needsUpdate;
        this.whitelistFields.forEach(TextFieldWidget::func_146178_a);
        this.shownWhiteListButtonCount = calcWhiteListSize();
    }

    /**
     * Closing saves as well: only fields that still have focus are unfocused, so pending text is
     * applied, and then the packet is sent if the banner is enabled.
     */
    @Override
    public void func_231175_as__() {
        super.func_231175_as__();
        if(this.isEnabled) {
            if(this.alignmentField.func_230999_j_()) {
                this.alignmentField.func_146195_b(false);
            }
            this.whitelistFields.forEach(textButton -> {
                if(textButton.func_230999_j_()) {
                    textButton.func_146195_b(false);
                }
            });
            LOTRPacketHandler.sendToServer(new CPacketBannerSaveInfo(this.defaultPerms, this.alignmentLevel, this.whitelist, this.canSelfProtect, this.protectionType, this.configurePos));
        }
    }

    /**
     * Parses the field into alignmentLevel. E.g. "+ 5" becomes " 5", then "5", then 5.0; "+42.04"
     * gives round(420.4) = 420, so 42.0; unparsable text becomes 1.0.
     */
    public void handleAlignmentUpdate() {
        String newValue = this.alignmentField.func_146179_b();
        // Strips only one leading "+".
        if(newValue.startsWith("+")) {
            newValue = newValue.substring(1);
        }
        newValue = newValue.trim();

        try {
            this.alignmentLevel = Float.parseFloat(newValue);
        }
        catch (NumberFormatException e) {
            this.alignmentLevel = 1.0F;
        }

        //rounded to the nearest tenth
        this.alignmentLevel = Math.round(this.alignmentLevel*10)/10.0F;

        // Rewrites the field with the normalised value, e.g. "5" is shown as "+5.0".
        this.alignmentField.func_146180_a("+" + this.alignmentLevel);
        // Float comparison of rounded values, so re-entering the same value does not mark the
        // screen as changed.
        if(this.previousAlignment != this.alignmentLevel) {
            this.needsUpdate = true;
            this.previousAlignment = this.alignmentLevel;
        }
    }

    /**
     * Applies a row's text to its entry, only when the row maps to an entry, all four fields
     * exist, and the text differs from the entry's current display name.
     */
    public void handleWhitelistUpdate(int id) {
        Minecraft.func_71410_x();
        if (this.whitelist.size() > convertWhitelistOffset(id) && this.whitelistFields.size() == 4 && !this.whitelist.get(convertWhitelistOffset(id)).getProfile().getDisplayName().equals(this.whitelistFields.get(id).func_146179_b())) {
            // A BannerProfileClient is renamed in place; any other profile type is replaced by a
            // new entry with a BannerProfileClient that keeps the old entry's permissions.
            if(this.whitelist.get(convertWhitelistOffset(id)).getProfile() instanceof BannerProfileClient) {
                ((BannerProfileClient)this.whitelist.get(convertWhitelistOffset(id)).getProfile()).setName(this.whitelistFields.get(id).func_146179_b());
            }
            else {
                String newName = this.whitelistFields.get(id).func_146179_b();
                ProtectionBannerTileEntity.ProtectionEntry entity = new ProtectionBannerTileEntity.ProtectionEntry(new BannerProfileClient(newName));
                entity.setPerms(this.whitelist.get(convertWhitelistOffset(id)).getEntryPerms());
                this.whitelist.set(convertWhitelistOffset(id), entity);
            }
            this.needsUpdate = true;
        }
    }
    
    /**
     * Draws the library's standard button texture in two halves, so any width up to 200 px works:
     * width 140 draws 70 px from u 0 and 70 px from u 130.
     */
    public static class SimpleButton extends Button {
        public SimpleButton(int pX, int pY, int pWidth, int pHeight, ITextComponent pMessage, IPressable pOnPress) {
            super(pX, pY, pWidth, pHeight, pMessage, pOnPress);
        }
        
        public void func_230431_b_(MatrixStack pMatrixStack, int pMouseX, int pMouseY, float pPartialTicks) {
            Minecraft minecraft = Minecraft.func_71410_x();
            FontRenderer fontrenderer = minecraft.field_71466_p;
            minecraft.func_110434_K().func_110577_a(field_230687_i_);
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, field_230695_q_);
            // i picks one of the stacked 20-pixel texture rows starting at v 46, based on the
            // hover state.
            int i = this.func_230989_a_(this.func_230449_g_());
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.enableDepthTest();
            this.func_238474_b_(pMatrixStack, this.field_230690_l_, this.field_230691_m_, 0, 46 + i * 20, this.field_230688_j_ / 2, this.field_230689_k_);
            this.func_238474_b_(pMatrixStack, this.field_230690_l_ + this.field_230688_j_ / 2, this.field_230691_m_, 200 - this.field_230688_j_ / 2, 46 + i * 20, this.field_230688_j_ / 2, this.field_230689_k_);
            this.func_230441_a_(pMatrixStack, minecraft, pMouseX, pMouseY);
            int j = this.getFGColor();
            // The label is centred; the alpha is scaled to 0-255, rounded up and shifted into the
            // top byte, so alpha 1.0 gives 255 << 24.
            func_238472_a_(pMatrixStack, fontrenderer, this.func_230458_i_(), this.field_230690_l_ + this.field_230688_j_ / 2, this.field_230691_m_ + (this.field_230689_k_ - 8) / 2, j | MathHelper.func_76123_f(this.field_230695_q_ * 255.0F) << 24);
        }
    }

    /**
     * Draws one icon from the banner sheet at (xLoc, yLoc + offset), where subclasses choose the
     * offset through the hook methods.
     */
    public static class TextureOffsetButton extends SimpleButton {
        private final int xLoc;
        private final int yLoc;

        public TextureOffsetButton(int pX, int pY, int tX, int tY, int pWidth, int pHeight, ITextComponent pMessage, IPressable pOnPress) {
            super(pX, pY, pWidth, pHeight, pMessage, pOnPress);
            this.xLoc = tX;
            this.yLoc = tY;
        }

        @Override
        public void func_230431_b_(MatrixStack pMatrixStack, int pMouseX, int pMouseY, float pPartialTicks) {
            Minecraft minecraft = Minecraft.func_71410_x();
            minecraft.func_110434_K().func_110577_a(BannerConfigurationScreen.guiTexture);
            // For a PermissionButton (height 10, hover offset 10): selected and hovered gives 30,
            // selected gives 20, hovered gives 10, and neither gives 0.
            int amount = this.shouldOffset() ?  this.field_230689_k_+this.hoverOffset() + (this.func_230449_g_() ? this.hoverOffset() : 0): (this.func_230449_g_() ? this.hoverOffset() : 0);
            // This path ignores hovering and adds the additional offset once, or twice when
            // shouldOffset is true.
            if(this.shouldDoDifferentOffset()) {
                amount = this.field_230689_k_ + this.additionalOffset() + (this.shouldOffset() ?  this.additionalOffset() : 0);
            }
            this.func_238474_b_(pMatrixStack, this.field_230690_l_, this.field_230691_m_, this.xLoc, this.yLoc + amount, this.field_230688_j_, this.field_230689_k_);
            this.func_230441_a_(pMatrixStack, minecraft, pMouseX, pMouseY);
        }

        //Extra texture offset used while hovered
        public int hoverOffset() {
            return 0;
        }

        //Should the selected offset be used
        public boolean shouldOffset() {
            return false;
        }

        //Whether a different offset should be returned
        public boolean shouldDoDifferentOffset() {
            return false;
        }
        /**
         * Added once on the different-offset path, and again when shouldOffset is also true.
         */
        public int additionalOffset() { return 0; }
    }

    public static class IndexedButton extends TextureOffsetButton {
        /**
         * Row index 0 to 3, which convertWhitelistOffset turns into a whitelist index.
         */
        public int id;

        public IndexedButton(int pX, int pY, int tX, int tY, int pWidth, int pHeight, ITextComponent pMessage, int id, IPressable pOnPress)
        {
            super(pX, pY, tX, tY, pWidth, pHeight, pMessage, pOnPress);
            this.id = id;
        }
    }

    public static class PermissionButton extends TextureOffsetButton {
        public BannerPermissions perm;
        /**
         * Row index for whitelist buttons; -1 for the default-permission buttons.
         */
        public int parentID;
        public PermissionButton(int pX, int pY, int tX, int tY, int pWidth, int pHeight, ITextComponent pMessage, BannerPermissions perm, int id, IPressable pOnPress) {
            super(pX, pY, tX, tY, pWidth, pHeight, pMessage, pOnPress);
            this.perm = perm;
            this.parentID = id;
        }
    }
}
