/*
 * Drives a client-side fellowship menu with four pages (LIST, FELLOWSHIP, INVITES, SIEGES),
 * reading fellowships, invites and castles from the LOTRClientProxy caches and sending each action
 * to the server as a packet through LOTRPacketHandler. func_231160_c_ builds the fixed widgets and
 * the refresh methods rebuild the per-row buttons. Those row buttons are constructed with -100, 0
 * as their first arguments, and the draw methods then set their field_230690_l_ and
 * field_230691_m_ on every frame to line them up with the rows. Shared state is currentPage,
 * selectedFellowship and scroll. Button handlers switch pages by changing these fields, clearing
 * or setting field_230693_o_ on widgets and adding or removing row buttons from field_230705_e_.
 */
package lotr.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import lotr.client.LOTRClientProxy;
import lotr.client.gui.widget.button.CastleEntryButton;
import lotr.client.gui.widget.button.FellowshipButton;
import lotr.client.gui.widget.button.FellowshipEntryButton;
import lotr.client.gui.widget.button.FellowshipInviteButton;
import lotr.client.gui.widget.button.FellowshipPlayerManagementButton;
import lotr.common.data.CastleDataView;
import lotr.common.fellowship.Fellowship;
import lotr.common.fellowship.FellowshipInvite;
import lotr.common.fellowship.FellowshipPlayerView;
import lotr.common.network.CPacketAnswerFellowshipInvitation;
import lotr.common.network.CPacketCreateFellowship;
import lotr.common.network.CPacketDisbandFellowship;
import lotr.common.network.CPacketInviteToFellowship;
import lotr.common.network.CPacketKickFromFellowship;
import lotr.common.network.CPacketLeaveFromFellowship;
import lotr.common.network.CPacketSiegeCastle;
import lotr.common.network.CPacketToggleFellowshipMapIcons;
import lotr.common.network.CPacketToggleFellowshipPvp;
import lotr.common.network.CPacketUpdateFellowshipRole;
import lotr.common.network.LOTRPacketHandler;

import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

public class FellowshipScreen extends MiddleEarthMenuScreen {
    public static final ResourceLocation TEXTURES = new ResourceLocation("lotr","textures/gui/fellowships.png");
    /**
     * Upper bound on the rows drawn for the scrolled lists, counted from the scroll index. For
     * example, with scroll 3 and 25 entries, indices 3 to 12 are drawn.
     */
    private static final int RECORDS_PER_SCREEN = 10;
    private FellowshipButton openInvitesListButton;
    /**
     * Holds two buttons per cached invite, one to accept and one to reject. They are rebuilt by
     * refreshInviteButtonsList and found again by fellowshipID in drawInvite.
     */
    private List<FellowshipInviteButton> fellowshipInviteButtons = new ArrayList<>();
    private TextFieldWidget newFellowshipNameField;
    private FellowshipButton createNewFellowshipButton;
    /**
     * Holds one button per cached fellowship, matched to its row by fellowship id in
     * drawFellowshipEntry.
     */
    private List<FellowshipEntryButton> fellowshipEntryButtons = new ArrayList<>();
    private FellowshipButton openCastlesListButton;
    /**
     * Holds siege buttons keyed by castle id, rebuilt by refreshCastlesButtonsList and placed by
     * drawCastleEntry.
     */
    private List<CastleEntryButton> castleEntryButtons = new ArrayList<>();
    /**
     * Holds kick and role buttons for the members of selectedFellowship, keyed by member id. They
     * are rebuilt by refreshPlayerButtonsList.
     */
    private List<FellowshipPlayerManagementButton> fellowshipPlayerManagementButtons = new ArrayList<>();
    private FellowshipButton enablePvpButton;
    private FellowshipButton toggleMapIconsButton;
    private FellowshipButton leaveFromFellowshipButton;
    private TextFieldWidget playerNameField;
    private FellowshipButton invitePlayerButton;
    /**
     * First row index of the scrolled lists. Page switches reset it to 0, and func_231043_a_ keeps
     * it between 0 and 1000.
     */
    private int scroll = 0;
    private Page currentPage = Page.LIST;
    /**
     * Holds the fellowship whose page is open. It is null while the list page is shown, and the
     * list only draws while it is null.
     */
    private UUID selectedFellowship = null;

    /**
     * The title passed here is a fixed string. The heading drawn in func_230430_a_ comes from its
     * own translation key instead.
     */
    public FellowshipScreen(){
        super(new StringTextComponent("FELLOWSHIPS"));
    }

    /**
     * Builds every fixed widget and resets scroll, but leaves currentPage and selectedFellowship
     * as they were. All widgets are added to field_230705_e_. Those that belong to the fellowship
     * page start with field_230693_o_ false until a fellowship entry is clicked.
     */
    @Override
    public void func_231160_c_() {
        super.func_231160_c_();
        buttonMenuReturn.field_230690_l_ = 16;
        this.buttonMenuReturn.field_230691_m_ = 4;
        this.scroll = 0;

        // The field is centred: x = width/2 - 60 with width 120, so on a 400-wide screen it spans
        // 140 to 260. The create button starts at width/2 + 62, just past the field's right edge.
        newFellowshipNameField = new TextFieldWidget(this.field_230712_o_,this.field_230708_k_/2 - 60, this.field_230709_l_ - 40,
                                                    120,12 , new TranslationTextComponent("gui.lotr.fellowships.new"));
        newFellowshipNameField.func_146203_f(64);
        newFellowshipNameField.func_146205_d(true);
        newFellowshipNameField.func_146193_g(0xFFFFFF);
        // The name is sent only when its trimmed text is not empty, so "  " sends nothing and "
        // Rangers " sends "Rangers". After sending, the field is cleared and null is passed to
        // func_147108_a.
        createNewFellowshipButton = new FellowshipButton(this.field_230708_k_/2 + 62,this.field_230709_l_ - 42,106,48
                ,16,16, (button)->{
                    if(!newFellowshipNameField.func_146179_b().trim().isEmpty()) {
                        LOTRPacketHandler.sendToServer(new CPacketCreateFellowship(newFellowshipNameField.func_146179_b().trim(), false));
                        newFellowshipNameField.func_146195_b(false);
                        newFellowshipNameField.func_146180_a("");
                        this.field_230706_i_.func_147108_a(null);
                    }
        });
        // Opens the invites page. The create controls lose field_230693_o_, and the name field's
        // field_230691_m_ is set to -600. Returning to the list restores it to height - 40.
        openInvitesListButton = new FellowshipButton(this.field_230708_k_/2 - 80, this.field_230709_l_ - 42, 80,0,16,16, (button) ->{
            this.currentPage = Page.INVITES;
            this.scroll = 0;
            createNewFellowshipButton.field_230693_o_ = false;
            newFellowshipNameField.field_230693_o_ = false;newFellowshipNameField.field_230691_m_ = -600;
            // The invite buttons are rebuilt from the cache first. Entry and management buttons
            // are then both removed from field_230705_e_ and have field_230693_o_ cleared, so none
            // of the list page's rows stay registered on this page.
            refreshInviteButtonsList();

            fellowshipEntryButtons.forEach(b -> {this.field_230705_e_.remove(b);b.field_230693_o_ = false;
            });
            fellowshipPlayerManagementButtons.forEach(b ->{this.field_230705_e_.remove(b);b.field_230693_o_ = false;
            });
        });
        this.field_230705_e_.add(openInvitesListButton);
        // Occupies the same spot as newFellowshipNameField. The two are used on different pages,
        // and this one starts with field_230693_o_ false.
        playerNameField = new TextFieldWidget(this.field_230712_o_,this.field_230708_k_/2 - 60, this.field_230709_l_ - 40,
                120,12 , new TranslationTextComponent("gui.lotr.fellowships.new"));
        playerNameField.func_146203_f(64);
        playerNameField.func_146205_d(true);
        playerNameField.func_146193_g(0xFFFFFF);
        playerNameField.field_230693_o_ = false;
        invitePlayerButton = new FellowshipButton(this.field_230708_k_/2 + 62,this.field_230709_l_ - 42,0,48
                ,16,16, (button)->{
                // Edit rights are checked again on click because the cached fellowship can change
                // while the screen is open. getFsOnClient returns null if the fellowship has left
                // the cache, so that is checked first.
                if(selectedFellowship != null && getFsOnClient(selectedFellowship) != null && getFsOnClient(selectedFellowship).hasEditPowers(this.field_230706_i_.field_71439_g.func_110124_au())) {
                    // As with fellowship creation, an empty or whitespace-only name sends nothing.
                    // A sent invite clears the field.
                    if (!playerNameField.func_146179_b().trim().isEmpty()) {
                        LOTRPacketHandler.sendToServer(new CPacketInviteToFellowship(selectedFellowship, playerNameField.func_146179_b().trim()));
                        playerNameField.func_146195_b(false);
                        playerNameField.func_146180_a("");
                    }
                }
        });
        // After sending the toggle, iconV is flipped between 48 and 80 locally, so the icon
        // changes at once. Opening a fellowship sets its starting value from the cached
        // showMapLocation (80 when shown).
        toggleMapIconsButton = new FellowshipButton(this.field_230708_k_/2 + 82,40,80,48
                ,16,16, (button)->{
                if(selectedFellowship != null && getFsOnClient(selectedFellowship) != null && getFsOnClient(selectedFellowship).hasEditPowers(this.field_230706_i_.field_71439_g.func_110124_au())) {
                        LOTRPacketHandler.sendToServer(new CPacketToggleFellowshipMapIcons(selectedFellowship));
                    if (toggleMapIconsButton.iconV == 48) {
                        toggleMapIconsButton.iconV = 80;
                    } else {
                        toggleMapIconsButton.iconV = 48;
                    }
                }

        });
        toggleMapIconsButton.field_230693_o_ = false;
        // Uses the same local 48/80 flip as the map button. On opening, the starting value is 80
        // when the cached fellowship has isPreventPVP set.
        enablePvpButton = new FellowshipButton(this.field_230708_k_/2 + 62,40,64,48
                ,16,16, (button)->{
                if(selectedFellowship != null && getFsOnClient(selectedFellowship) != null && getFsOnClient(selectedFellowship).hasEditPowers(this.field_230706_i_.field_71439_g.func_110124_au())) {
                    LOTRPacketHandler.sendToServer(new CPacketToggleFellowshipPvp(selectedFellowship));
                    if (enablePvpButton.iconV == 48) {
                        enablePvpButton.iconV = 80;
                    } else {
                        enablePvpButton.iconV = 48;
                    }
                }
        });
        // Switches to the castle page. Render only draws this button when the selected fellowship
        // isGreatFs. Fellowship-page buttons and management rows are removed, and the castle
        // buttons are dropped and rebuilt.
        openCastlesListButton = new FellowshipButton(this.field_230708_k_/2 + 102,40,106,80
        ,16,16, (button)->{
                this.currentPage = Page.SIEGES;
                this.scroll = 0;
                toggleMapIconsButton.field_230693_o_ = false;leaveFromFellowshipButton.field_230693_o_ = false;enablePvpButton.field_230693_o_ = false;
                createNewFellowshipButton.field_230693_o_ = false;
                newFellowshipNameField.field_230693_o_ = false;newFellowshipNameField.field_230691_m_ = -600;
                fellowshipPlayerManagementButtons.forEach(b ->{this.field_230705_e_.remove(b);b.field_230693_o_ = false;
                });

                castleEntryButtons.forEach(b -> {this.field_230705_e_.remove(b);b.field_230693_o_ = false;
                });
                refreshCastlesButtonsList();
        });
        this.field_230705_e_.add(openCastlesListButton);
        enablePvpButton.field_230693_o_ = false;
        // The owner's click disbands the fellowship, while anyone else's click leaves it. Both
        // branches send their packet and then return the screen to the list page.
        leaveFromFellowshipButton = new FellowshipButton(this.field_230708_k_/2 - 82,40,16,48
                ,16,16, (button)->{
                if(selectedFellowship != null) {
                    if (getFsOnClient(selectedFellowship) != null && getFsOnClient(selectedFellowship).isFellowshipOwner(this.field_230706_i_.field_71439_g.func_110124_au())) {
                        LOTRPacketHandler.sendToServer(new CPacketDisbandFellowship(selectedFellowship));
                        // With selectedFellowship null, getFsOnClient finds no cached match, so
                        // refreshPlayerButtonsList below only drops the old management buttons.
                        selectedFellowship = null;
                        this.scroll = 0;
                        this.currentPage = Page.LIST;
                        toggleMapIconsButton.field_230693_o_ = false;
                        leaveFromFellowshipButton.field_230693_o_ = false;
                        enablePvpButton.field_230693_o_ = false;
                        playerNameField.field_230693_o_ = false;
                        invitePlayerButton.field_230693_o_ = false;
                        createNewFellowshipButton.field_230693_o_ = true;
                        openInvitesListButton.field_230693_o_ = true;
                        newFellowshipNameField.field_230693_o_ = true;
                        // Undoes the -600 set when the list page was left, putting the name field
                        // back at height - 40.
                        newFellowshipNameField.field_230691_m_  = this.field_230709_l_ - 40;
                        refreshFellowshipButtonsList();
                        refreshPlayerButtonsList();
                    } else {
                        LOTRPacketHandler.sendToServer(new CPacketLeaveFromFellowship(selectedFellowship));
                        selectedFellowship = null;
                        this.scroll = 0;
                        this.currentPage = Page.LIST;
                        toggleMapIconsButton.field_230693_o_ = false;
                        leaveFromFellowshipButton.field_230693_o_ = false;
                        playerNameField.field_230693_o_ = false;
                        invitePlayerButton.field_230693_o_ = false;
                        enablePvpButton.field_230693_o_ = false;
                        createNewFellowshipButton.field_230693_o_ = true;
                        openInvitesListButton.field_230693_o_ = true;
                        newFellowshipNameField.field_230693_o_ = true;
                        newFellowshipNameField.field_230691_m_ = this.field_230709_l_ - 40;
                        refreshFellowshipButtonsList();
                        refreshPlayerButtonsList();
                    }
                }
        });
        // Every widget is added to field_230705_e_. Which ones show depends on the page branches
        // in func_230430_a_ and on each widget's field_230693_o_.
        leaveFromFellowshipButton.field_230693_o_ = false;
        this.field_230705_e_.add(createNewFellowshipButton);
        this.field_230705_e_.add(newFellowshipNameField);
        this.field_230705_e_.add(enablePvpButton);
        this.field_230705_e_.add(toggleMapIconsButton);
        this.field_230705_e_.add(leaveFromFellowshipButton);
        this.field_230705_e_.add(invitePlayerButton);
        this.field_230705_e_.add(playerNameField);
        // Builds the entry buttons; the list page's rows need them before they can draw anything.
        refreshFellowshipButtonsList();
    }

    /**
     * Draws only the branch for currentPage. Every heading is centred on guiLeft + 100: x =
     * guiLeft + 100 - textWidth/2, so a 60-wide title starts at guiLeft + 70.
     */
    @Override
    public void func_230430_a_(MatrixStack matStack, int mouseX, int mouseY, float tick) {
        this.func_230446_a_(matStack);
        TextComponent title = new TranslationTextComponent("gui.lotr.fellowships.title");
        this.field_230712_o_.func_243248_b(matStack, title, this.guiLeft + (100 - this.field_230712_o_.func_238414_a_(title)/2),
                10.0F, 0xFFFFFF);
        // Invite rows are drawn 16 apart from y 52 and ignore scroll. Each drawInvite call also
        // places that invite's buttons.
        if(this.currentPage == Page.INVITES){
            fellowshipInviteButtons.forEach(b -> b.func_230430_a_(matStack,mouseX,mouseY,tick));
            TextComponent invitesTitle = new TranslationTextComponent("gui.lotr.fellowships.invites");
            this.field_230712_o_.func_243248_b(matStack, invitesTitle, this.guiLeft + (100 - this.field_230712_o_.func_238414_a_(invitesTitle)/2),
                    40.0F, 0xFFFFFF);
            for(int i = 0;i < LOTRClientProxy.CACHED_INVITES.size();i++){
                drawInvite(matStack, LOTRClientProxy.CACHED_INVITES.get(i),this.guiLeft, 52 + 16 * i);
            }
        }
        // The list page draws only while no fellowship is selected.
        if(this.selectedFellowship == null && this.currentPage == Page.LIST) {
            newFellowshipNameField.func_230430_a_(matStack, mouseX, mouseY, tick);
            createNewFellowshipButton.func_230430_a_(matStack, mouseX, mouseY, tick);
            openInvitesListButton.func_230430_a_(matStack, mouseX, mouseY, tick);
            fellowshipEntryButtons.forEach(b -> b.func_230430_a_(matStack, mouseX, mouseY, tick));
            TextComponent yourFellowshipsTitle = new TranslationTextComponent("gui.lotr.fellowships.your_fellowships");
            this.field_230712_o_.func_243248_b(matStack, yourFellowshipsTitle, this.guiLeft + (100 - this.field_230712_o_.func_238414_a_(yourFellowshipsTitle)/2),
                    40.0F, 0xFFFFFF);
            // Fellowships owned by the player come first, unscrolled, from y 52.
            List<Fellowship> yourFellowships = LOTRClientProxy.CACHED_FELLOWSHIPS.stream().filter(fs -> fs.getOwnerUUID().equals(this.field_230706_i_.field_71439_g.func_110124_au())).collect(Collectors.toList());
            for(int i = 0;i < yourFellowships.size();i++) {
                drawFellowshipEntry(matStack, yourFellowships.get(i),this.guiLeft - 50, 52 + 16 * i);
            }
            TextComponent otherFellowshipsTitle = new TranslationTextComponent("gui.lotr.fellowships.other_fellowships");
            // The "other" heading moves down 20 per owned fellowship. For example, with 2 owned
            // its heading is at 94 and its rows start at 62 + 40 = 102.
            this.field_230712_o_.func_243248_b(matStack, otherFellowshipsTitle, this.guiLeft + (100 - this.field_230712_o_.func_238414_a_(otherFellowshipsTitle)/2),
                    54 + yourFellowships.size() * 20, 0xFFFFFF);
            List<Fellowship> otherFellowships = LOTRClientProxy.CACHED_FELLOWSHIPS.stream().filter(fs -> !fs.getOwnerUUID().equals(this.field_230706_i_.field_71439_g.func_110124_au())).collect(Collectors.toList());
            for(int i = scroll;i < Math.min(scroll + RECORDS_PER_SCREEN,otherFellowships.size());i++) {
                // Rows from scroll up to scroll+10 are drawn, each taking element i and placed
                // 16*(i-scroll) below the top of the list.
                drawFellowshipEntry(matStack, otherFellowships.get(i),this.guiLeft - 50, 62 + yourFellowships.size() * 20 + 16 * (i - scroll));
            }
        }
        // If the selected fellowship has dropped out of the cache, getFsOnClient returns null. In
        // that case only the pvp, map and leave buttons are drawn.
        if(this.currentPage == Page.FELLOWSHIP && selectedFellowship != null){
            enablePvpButton.func_230430_a_(matStack, mouseX,mouseY,tick);
            toggleMapIconsButton.func_230430_a_(matStack, mouseX,mouseY,tick);
            leaveFromFellowshipButton.func_230430_a_(matStack, mouseX,mouseY,tick);
            Fellowship fellowship = getFsOnClient(selectedFellowship);
            if(fellowship != null) {
                // The invite field and button are drawn only for players with edit powers.
                if(fellowship.hasEditPowers(this.field_230706_i_.field_71439_g.func_110124_au())){
                    playerNameField.func_230430_a_(matStack, mouseX, mouseY, tick);
                    invitePlayerButton.func_230430_a_(matStack, mouseX, mouseY, tick);
                }
                if(fellowship.isGreatFs()){
                    openCastlesListButton.func_230430_a_(matStack, mouseX, mouseY, tick);
                }
                this.field_230712_o_.func_238421_b_(matStack, fellowship.getFellowshipName(), this.guiLeft + (100 - this.field_230712_o_.func_78256_a(fellowship.getFellowshipName()) / 2),
                        40.0F, 0xFFFFFF);

                // The member set is copied into a list so rows can be taken by index. Row order
                // follows the set's iteration order.
                ArrayList<FellowshipPlayerView> playerViews = new ArrayList<>(fellowship.getFellowshipMembers());
                // The loop starts at scroll and draws at most ten rows, each placed 16*(i-scroll)
                // below the top of the list.
                for (int i = scroll; i < Math.min(scroll + RECORDS_PER_SCREEN, playerViews.size()); i++) {
                    drawPlayerEntry(matStack, playerViews.get(i), this.guiLeft, 58 + 16 * (i - scroll));
                }
                fellowshipInviteButtons.forEach(b -> b.func_230430_a_(matStack,mouseX,mouseY,tick));
            }
        }
        // This page reads castles from CACHED_CASTLES, grouped under the great fellowship.
        if(this.currentPage == Page.SIEGES && selectedFellowship != null){
            // Uses the first cached fellowship with isGreatFs, which need not be the selected
            // fellowship.
            UUID greatFs = LOTRClientProxy.CACHED_FELLOWSHIPS.stream().filter(Fellowship::isGreatFs).map(Fellowship::getFellowshipId).findFirst().orElse(null);
            if(greatFs == null){
                TextComponent noGreatFsCastle = new TranslationTextComponent("gui.lotr.fellowships.no_great_fs");
                this.field_230712_o_.func_243248_b(matStack, noGreatFsCastle, this.guiLeft + (100 - this.field_230712_o_.func_238414_a_(noGreatFsCastle)/2),
                        40.0F, 0xFFFFFF);
            } else{
                castleEntryButtons.forEach(b -> b.func_230430_a_(matStack, mouseX,mouseY,tick));
                TextComponent controlledCastlesTitle = new TranslationTextComponent("gui.lotr.fellowships.controlled_castles");
                this.field_230712_o_.func_243248_b(matStack, controlledCastlesTitle, this.guiLeft + (100 - this.field_230712_o_.func_238414_a_(controlledCastlesTitle)/2),
                        40.0F, 0xFFFFFF);
                // Castles owned by the great fellowship are listed unscrolled. The rest follow
                // under a heading pushed down 20 per owned castle, as on the list page.
                List<CastleDataView> controlledCastles = LOTRClientProxy.CACHED_CASTLES.stream().filter(cdv -> cdv.getOwningFellowshipId().equals(greatFs)).collect(Collectors.toList());
                for(int i = 0;i < controlledCastles.size();i++){
                    drawCastleEntry(matStack, controlledCastles.get(i),this.guiLeft - 50,52 + i * 16,mouseX,mouseY,greatFs);
                }
                TextComponent availableCastlesTitle = new TranslationTextComponent("gui.lotr.fellowships.available_castles");
                this.field_230712_o_.func_243248_b(matStack, availableCastlesTitle, this.guiLeft + (100 - this.field_230712_o_.func_238414_a_(availableCastlesTitle)/2),
                        54 + controlledCastles.size() * 20, 0xFFFFFF);
                List<CastleDataView> availableCastles = LOTRClientProxy.CACHED_CASTLES.stream().filter(cdv -> !cdv.getOwningFellowshipId().equals(greatFs)).collect(Collectors.toList());
                for(int i = scroll;i < Math.min(scroll + RECORDS_PER_SCREEN,availableCastles.size());i++){
                    // Same scheme as the other-fellowships list: the index is i and the row is
                    // placed 16*(i-scroll) below the top of the list.
                    drawCastleEntry(matStack, availableCastles.get(i),this.guiLeft - 50,62 + controlledCastles.size() * 20 + 16 * (i - scroll),mouseX,mouseY,greatFs);
                }
            }
        }
        // Super's drawing runs after all the page content.
        super.func_230430_a_(matStack, mouseX, mouseY, tick);
    }

    /**
     * Buttons appear only if the viewer has edit powers, and never on the viewer's own row. A
     * member gets a kick button when the viewer is the owner or the member lacks edit powers. Only
     * the owner also gets role buttons: admins get TO_MEMBER and TO_LEADER, everyone else gets
     * TO_OFFICER. For example, an owner viewing admin B and member C gets three buttons for B and
     * two for C.
     */
    private void refreshPlayerButtonsList(){
        this.fellowshipPlayerManagementButtons.forEach(this.field_230705_e_::remove);
        this.fellowshipPlayerManagementButtons = new ArrayList<>();
        Fellowship fellowship = getFsOnClient(selectedFellowship);
        if(fellowship != null){
            Set<FellowshipPlayerView> fellowshipMembers = fellowship.getFellowshipMembers();
            boolean canEdit =  fellowship.hasEditPowers(this.field_230706_i_.field_71439_g.func_110124_au());
            // isOwner repeats the cache lookup and compares the viewer's id with the owner UUID.
            boolean isOwner = this.field_230706_i_.field_71439_g.func_110124_au().equals(getFsOnClient(selectedFellowship).getOwnerUUID());
            if(canEdit){
                fellowshipMembers.forEach(pv -> {
                    if (!pv.getId().equals(this.field_230706_i_.field_71439_g.func_110124_au())) {
                        if(isOwner || !fellowship.hasEditPowers(pv.getId())) {
                            FellowshipPlayerManagementButton deleteButton = new FellowshipPlayerManagementButton(-100, 0, 8, 8, 8, 8, pv.getId(), FellowshipPlayerManagementButton.Option.DELETE, (button -> {
                                LOTRPacketHandler.sendToServer(new CPacketKickFromFellowship(selectedFellowship, pv.getId()));
                            }));
                            fellowshipPlayerManagementButtons.add(deleteButton);
                            this.field_230705_e_.add(deleteButton);
                        }
                        if(isOwner) {
                            if (fellowship.isFellowshipAdmin(pv.getId())) {
                                FellowshipPlayerManagementButton makeMemberButton = new FellowshipPlayerManagementButton(-100, 0, 32, 8, 8, 8, pv.getId(), FellowshipPlayerManagementButton.Option.TO_MEMBER, (button -> {
                                    // The cached Fellowship is changed before the packet goes out.
                                    // The role codes sent are 0 for member, 1 for officer and 2
                                    // for leader.
                                    fellowship.removeFellowshipAdmin(pv);
                                    LOTRPacketHandler.sendToServer(new CPacketUpdateFellowshipRole(selectedFellowship, pv.getId(), 0));
                                }));
                                fellowshipPlayerManagementButtons.add(makeMemberButton);
                                this.field_230705_e_.add(makeMemberButton);

                                FellowshipPlayerManagementButton makeLeaderButton = new FellowshipPlayerManagementButton(-100, 0, 0, 8, 8, 8, pv.getId(), FellowshipPlayerManagementButton.Option.TO_LEADER, (button -> {
                                    fellowship.setOwnerUUIDOnClient(pv.getId());
                                    LOTRPacketHandler.sendToServer(new CPacketUpdateFellowshipRole(selectedFellowship, pv.getId(), 2));
                                }));
                                fellowshipPlayerManagementButtons.add(makeLeaderButton);
                                this.field_230705_e_.add(makeLeaderButton);
                            } else {
                                FellowshipPlayerManagementButton makeOfficerButton = new FellowshipPlayerManagementButton(-100, 0, 24, 8, 8, 8, pv.getId(), FellowshipPlayerManagementButton.Option.TO_OFFICER, (button -> {
                                    fellowship.addFellowshipAdmin(pv);
                                    LOTRPacketHandler.sendToServer(new CPacketUpdateFellowshipRole(selectedFellowship, pv.getId(), 1));
                                }));
                                fellowshipPlayerManagementButtons.add(makeOfficerButton);
                                this.field_230705_e_.add(makeOfficerButton);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds siege buttons only when a cached fellowship isGreatFs. A castle gets one only if it
     * has no pending siege (getNextSiegedByFsId null) and is not owned by that fellowship.
     */
    private void refreshCastlesButtonsList(){
        this.castleEntryButtons.forEach(this.field_230705_e_::remove);
        this.castleEntryButtons = new ArrayList<>();
        UUID greatFs = LOTRClientProxy.CACHED_FELLOWSHIPS.stream().filter(Fellowship::isGreatFs).map(Fellowship::getFellowshipId).findFirst().orElse(null);
        if(greatFs != null){
            LOTRClientProxy.CACHED_CASTLES.stream().filter(c -> c.getId() != greatFs && c.getNextSiegedByFsId() == null).forEach(c -> {
                // Returning here skips just this castle, because the return ends the lambda for
                // this element only.
                if(c.getOwningFellowshipId().equals(greatFs)){
                    return;
                }
                // Clicking sends the castle id and its x and z positions, then passes null to
                // func_147108_a.
                CastleEntryButton siegeButton = new CastleEntryButton(-100,0,44,8,8,8,c.getId(),(button -> {
                    LOTRPacketHandler.sendToServer(new CPacketSiegeCastle(c.getId(),c.getxPos(),c.getzPos()));
                    this.field_230706_i_.func_147108_a(null);
                }));
                castleEntryButtons.add(siegeButton);
                this.field_230705_e_.add(siegeButton);
            });
        }
    }

    /**
     * For each cached invite, adds an accept button (true) and a reject button (false), both keyed
     * by fellowshipID. Either one sends the answer and passes null to func_147108_a.
     */
    private void refreshInviteButtonsList(){
        this.fellowshipInviteButtons.forEach(this.field_230705_e_::remove);
        this.fellowshipInviteButtons = new ArrayList<>();
        LOTRClientProxy.CACHED_INVITES.forEach(i -> {
            FellowshipInviteButton acceptButton = new FellowshipInviteButton(-100,0,16,8,8,8,i.fellowshipID,true,(button -> {
                LOTRPacketHandler.sendToServer(new CPacketAnswerFellowshipInvitation(i.fellowshipID,true));
                this.field_230706_i_.func_147108_a(null);
            }));
            fellowshipInviteButtons.add(acceptButton);
            this.field_230705_e_.add(acceptButton);

            FellowshipInviteButton rejectButton = new FellowshipInviteButton(-100,0,8,8,8,8,i.fellowshipID,false,(button -> {
                LOTRPacketHandler.sendToServer(new CPacketAnswerFellowshipInvitation(i.fellowshipID,false));
                this.field_230706_i_.func_147108_a(null);
            }));
            fellowshipInviteButtons.add(rejectButton);
            this.field_230705_e_.add(rejectButton);
        });
    }

    /**
     * Adds one entry button per cached fellowship. Clicking it opens that fellowship's page.
     */
    private void refreshFellowshipButtonsList(){
        this.fellowshipEntryButtons.forEach(this.field_230705_e_::remove);
        this.fellowshipEntryButtons = new ArrayList<>();
        LOTRClientProxy.CACHED_FELLOWSHIPS.forEach(fs -> {
            FellowshipEntryButton fsButton = new FellowshipEntryButton(-100, 0, 0,228, 200,14,fs.getFellowshipId(), (button -> {
                this.currentPage = Page.FELLOWSHIP;
                this.scroll = 0;
                this.selectedFellowship = fs.getFellowshipId();
                // Must run after selectedFellowship is set, since the rebuild looks up the
                // fellowship from that field.
                refreshPlayerButtonsList();
                if(fs.isPreventPVP()){
                    enablePvpButton.iconV = 80;
                } else{
                    enablePvpButton.iconV = 48;
                }
                // The map icon likewise reflects the cached setting each time a fellowship is opened.
                if(!fs.showMapLocation()){
                    toggleMapIconsButton.iconV = 48;
                } else{
                    toggleMapIconsButton.iconV = 80;
                }
                // The invite controls are cleared first and set again only for players with edit
                // powers. Without this, they would stay set when moving from an editable
                // fellowship to one that is not.
                playerNameField.field_230693_o_ = false;
                invitePlayerButton.field_230693_o_ = false;
                if(fs.hasEditPowers(this.field_230706_i_.field_71439_g.func_110124_au())){
                    playerNameField.field_230693_o_ = true;
                    invitePlayerButton.field_230693_o_ = true;
                    enablePvpButton.field_230693_o_ = true;
                    toggleMapIconsButton.field_230693_o_ = true;
                }
                leaveFromFellowshipButton.field_230693_o_ = true;
                openInvitesListButton.field_230693_o_ = false;
                createNewFellowshipButton.field_230693_o_ = false;
                newFellowshipNameField.field_230693_o_ = false;newFellowshipNameField.field_230691_m_ = -600;
                // Every entry button is removed from field_230705_e_, the clicked one included, so
                // the list's rows do not stay registered on the fellowship page.
                fellowshipEntryButtons.forEach(b -> {this.field_230705_e_.remove(b);b.field_230693_o_ = false;
                });
            }));
            fellowshipEntryButtons.add(fsButton);
            this.field_230705_e_.add(fsButton);
        });
    }

    /**
     * Places this row's siege button if one matches, draws the name, and shows a tooltip when the
     * mouse is over the row.
     */
    private void drawCastleEntry(MatrixStack matStack, CastleDataView castle,int startX,int startY,int mouseX,int mouseY,UUID gfs){
        // Castles of one owner share the id, and their buttons follow the cache's order: the row's
        // button is the one after those of the owner's earlier castles that have a button.
        Optional<CastleEntryButton> button = castleEntryButtons.stream().filter(ceb -> ceb.getId().equals(castle.getId()) && castle.getNextSiegedByFsId() == null)
                .skip(LOTRClientProxy.CACHED_CASTLES.subList(0, LOTRClientProxy.CACHED_CASTLES.indexOf(castle)).stream().filter(c -> c.getId().equals(castle.getId()) && c.getNextSiegedByFsId() == null).count()).findFirst();
        if(button.isPresent() || castle.getId() == gfs){
            // The button goes 260 right of the row start and 1 below its top.
            button.get().field_230690_l_ = startX + 260;
            button.get().field_230691_m_ = startY + 1;
        }
        // A conquered castle's name is drawn grey (0x757575) instead of white.
        this.field_230712_o_.func_238421_b_(matStack,castle.getName(),startX + 18,startY + 3, castle.getConquerorFellowshipId() == null ? 0xFFFFFF : 0x757575);
        // The hover box is 250 wide and 12 tall, measured from the row start.
        if(mouseX > startX && mouseX < startX + 250 && mouseY > startY && mouseY < startY + 12){
            List<ITextComponent> desc = new ArrayList<>();
            desc.add(new TranslationTextComponent("gui.lotr.fellowships.castle.name",castle.getName()).func_240699_a_(TextFormatting.WHITE));
            desc.add(new TranslationTextComponent("gui.lotr.fellowships.castle.owner",castle.getOwningFellowshipName()).func_240699_a_(TextFormatting.GRAY));
            // The faction key is built by removing "lotr:" from the name string, so "lotr:x"
            // becomes "faction.lotr.x".
            desc.add(new TranslationTextComponent("faction.lotr." +  castle.getFaction().getNameString().replace("lotr:","")).func_240699_a_(TextFormatting.GRAY));
            desc.add(new TranslationTextComponent("gui.lotr.fellowships.castle.location",castle.getxPos(),castle.getzPos()).func_240699_a_(TextFormatting.GRAY));
            if(castle.getConquerorFellowshipId() != null){
                desc.add(new TranslationTextComponent("gui.lotr.fellowships.castle.conquered",castle.getConquerorFellowshipName()).func_240699_a_(TextFormatting.RED));
            }
            // A pending siege shows in gold when the great fellowship placed it and in yellow
            // otherwise.
            if(castle.getNextSiegedByFsId() != null){
                if(castle.getNextSiegedByFsId().equals(gfs)){
                    desc.add(new TranslationTextComponent("gui.lotr.fellowships.castle.your_siege").func_240699_a_(TextFormatting.GOLD));
                } else{
                    desc.add(new TranslationTextComponent("gui.lotr.fellowships.castle.another_siege").func_240699_a_(TextFormatting.YELLOW));
                }
            }
            this.func_243308_b(matStack ,desc,mouseX,mouseY);
        }
    }

    /**
     * Draws a row only if a matching entry button exists, and moves that button 16 left of the
     * row. The icon, the name (gold 0xFFBE00 for a great fellowship) and the owner's name come
     * next.
     */
    private void drawFellowshipEntry(MatrixStack matStack,Fellowship fellowship,int startX,int startY){
        Optional<FellowshipEntryButton> button = fellowshipEntryButtons.stream().filter(fsb -> fsb.getId().equals(fellowship.getFellowshipId())).findFirst();
        if(button.isPresent()) {
            button.get().field_230690_l_ = startX - 16;
            button.get().field_230691_m_ = startY + 1;
            this.field_230707_j_.func_239390_c_(fellowship.getIcon(), startX, startY);
            this.field_230712_o_.func_238421_b_(matStack,fellowship.getFellowshipName(),startX + 18,startY + 3, fellowship.isGreatFs() ? 0xFFBE00 : 0xFFFFFF);
            this.field_230712_o_.func_238421_b_(matStack,fellowship.getFellowshipMembers().stream().filter(pv -> pv.getId().equals(fellowship.getOwnerUUID())).findFirst().get().getName(),startX + 130,startY + 3,0xFFFFFF);
            // Counts members whose id matches any player returned by func_217369_A on
            // field_70170_p. The result is drawn as online|total, for example "3|7".
            long countOnline = fellowship.getAllFellowshipMembers().stream().filter(
                    fm -> this.field_230706_i_.field_71439_g.field_70170_p.func_217369_A().stream().anyMatch(p -> fm.getId().equals(p.func_110124_au()))
                    ).count();
            this.field_230712_o_.func_238421_b_(matStack,countOnline + "|" + fellowship.getAllFellowshipMembers().size(),startX + 250,startY + 3,0xFFFFFF);
        }
    }

    /**
     * Marks the owner with the texture cell at u 0 and other edit-power holders with u 8. It then
     * lines up that member's buttons 4 below the row top.
     */
    private void drawPlayerEntry(MatrixStack matStack,FellowshipPlayerView player,int startX,int startY){
        this.field_230706_i_.func_110434_K().func_110577_a(TEXTURES);
        if(player.getId().equals(getFsOnClient(selectedFellowship).getOwnerUUID())){
            this.func_238474_b_(matStack,startX + 4, startY + 4,0,0,8,8);
        } else{
            if(getFsOnClient(selectedFellowship).hasEditPowers(player.getId())){
                this.func_238474_b_(matStack,startX + 4, startY + 4,8,0,8,8);
            }
        }
        this.field_230712_o_.func_238421_b_(matStack,player.getName(),startX + 18,startY + 3,0xFFFFFF);
        List<FellowshipPlayerManagementButton> buttons = fellowshipPlayerManagementButtons.stream().filter(fpmb ->  fpmb.getId().equals(player.getId())).collect(Collectors.toList());
        buttons.forEach(b -> {
            b.field_230691_m_ = startY + 4;
            // Columns from right to left: kick at +260, member/officer at +250, leader at +240.
            // TO_MEMBER and TO_OFFICER share a column because a member never has both.
            if(b.getOption() == FellowshipPlayerManagementButton.Option.DELETE){
                b.field_230690_l_ = startX + 260;
            }
            if(b.getOption() == FellowshipPlayerManagementButton.Option.TO_MEMBER || b.getOption() == FellowshipPlayerManagementButton.Option.TO_OFFICER){
                b.field_230690_l_ = startX + 250;
            }
            if(b.getOption() == FellowshipPlayerManagementButton.Option.TO_LEADER){
                b.field_230690_l_ = startX + 240;
            }
        });
    }

    /**
     * Sets field_230694_p_ and field_230693_o_ on the invite's buttons every frame. Accept goes at
     * +250 and reject at +240.
     */
    private void drawInvite(MatrixStack matStack,FellowshipInvite invite,int startX,int startY){
        this.field_230706_i_.func_110434_K().func_110577_a(TEXTURES);
        this.field_230712_o_.func_238421_b_(matStack,invite.fellowshipName,startX + 18,startY + 3,0xFFFFFF);
        this.field_230712_o_.func_238421_b_(matStack,invite.invitorName,startX + 130,startY + 3,0xFFFFFF);
        List<FellowshipInviteButton> buttons = fellowshipInviteButtons.stream().filter(fib -> fib.getId().equals(invite.fellowshipID)).collect(Collectors.toList());
        buttons.forEach(b -> {
            b.field_230691_m_ = startY + 4;b.field_230694_p_ = true;b.field_230693_o_ = true;
            if(b.isAcceptButton()){
                b.field_230690_l_ = startX + 250;
            } else{
                b.field_230690_l_ = startX + 240;
            }
        });
    }

    /**
     * Scans the cache in order and returns the first fellowship with this id, or null when there
     * is none.
     */
    private Fellowship getFsOnClient(UUID id){
        return LOTRClientProxy.CACHED_FELLOWSHIPS.stream().filter(fs -> fs.getFellowshipId().equals(id)).findFirst().orElse(null);
    }

    /**
     * Any nonzero scroll the parent does not handle returns true, even when the index does not
     * change. Positive input raises the index while it is below 1000, and negative input lowers it
     * while above 0. For example, 999 goes to 1000 and then stops. Row buttons are rebuilt for the
     * list, fellowship and invites pages, but not for the castle page.
     */
    @Override
    public boolean func_231043_a_(double x, double y, double scroll) {
        if (super.func_231043_a_(x, y, scroll)) {
            return true;
        } else {
            if(scroll == 0.0D){
                return false;
            } else {
                if(scroll > 0.0D && this.scroll < 1000){
                    this.scroll++;
                    if(currentPage == Page.LIST) {
                        refreshFellowshipButtonsList();
                    }
                    if(currentPage == Page.FELLOWSHIP) {
                        refreshPlayerButtonsList();
                    }
                    if(currentPage == Page.INVITES){
                        refreshInviteButtonsList();
                    }
                }
                if(scroll < 0.0D && this.scroll > 0){
                    this.scroll--;
                    if(currentPage == Page.LIST) {
                        refreshFellowshipButtonsList();
                    }
                    if(currentPage == Page.FELLOWSHIP) {
                        refreshPlayerButtonsList();
                    }
                    if(currentPage == Page.INVITES){
                        refreshInviteButtonsList();
                    }
                }
                return true;
            }
        }
    }

    /**
     * LIST is the starting page; the other three are reached through button handlers.
     */
    private enum Page{
        LIST,
        FELLOWSHIP,
        INVITES,
        SIEGES
    }
}
