/*
 * Draws the filtering machine's screen: a centred background texture, a progress strip whose width
 * comes from the menu's getProgressScaled, and two grey labels. m_88315_ calls m_280273_, then the
 * superclass pass, then m_280072_, and the layers stack in that order.
 */
package net.raltetro.idiotsgardenmod.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.raltetro.idiotsgardenmod.inventory.FilteringMachineMenu;

public class FilteringMachineScreen extends AbstractContainerScreen<FilteringMachineMenu> {
    private static final int LABEL_COLOR = 0x818181;
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "textures/gui/container/filtering_machine.png");

    public FilteringMachineScreen(FilteringMachineMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Each offset is (outer - inner) / 2, so with f_96543_ 400 and f_97726_ 176, x is 112, and
        // integer division drops an odd remainder.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        int progress = this.f_97732_.getProgressScaled();
        // Zero or below draws nothing; otherwise the width is progress + 1, so a progress of 5
        // copies a 6-by-17 slice from texture column 176, row 14 to x + 76, y + 31.
        if (progress > 0) {
            guiGraphics.m_280218_(TEXTURE, x + 76, y + 31, 176, 14, progress + 1, 17);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Both labels use LABEL_COLOR and pass false as the last argument.
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, LABEL_COLOR, false);
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, LABEL_COLOR, false);
    }
}
