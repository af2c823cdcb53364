/*
 * Gathers the mod's gameplay event listeners. Constructing it registers one new instance of each
 * of fourteen handler classes on the Forge game bus. A static item check passes straight through
 * to EntityDropEvents, so callers need not refer to that class.
 */
package net.raltetro.idiotsgardenmod;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.raltetro.idiotsgardenmod.event.AlcoholEvents;
import net.raltetro.idiotsgardenmod.event.BeePassiveEvents;
import net.raltetro.idiotsgardenmod.event.BeeTypeCommandEvents;
import net.raltetro.idiotsgardenmod.event.BlockyBucketEvents;
import net.raltetro.idiotsgardenmod.event.ClawhammerEvents;
import net.raltetro.idiotsgardenmod.event.CombatInteractionEvents;
import net.raltetro.idiotsgardenmod.event.DisloyaltyCurseEvents;
import net.raltetro.idiotsgardenmod.event.EntityDropEvents;
import net.raltetro.idiotsgardenmod.event.MiscPlayerEvents;
import net.raltetro.idiotsgardenmod.event.OrangeDimensionEvents;
import net.raltetro.idiotsgardenmod.event.PlayerTickEvents;
import net.raltetro.idiotsgardenmod.event.PosionFireCoralEvents;
import net.raltetro.idiotsgardenmod.event.WorldBlockEvents;
import net.raltetro.idiotsgardenmod.event.WoundEffectEvents;

public class ModEventHandlers {

    /**
     * Registration is a side effect of construction, so IdiotsGardenMod's single new
     * ModEventHandlers() is what turns the handlers on. A second instance would register a second
     * set of handler objects, and each listener would then fire twice per event.
     */
    public ModEventHandlers() {
        MinecraftForge.EVENT_BUS.register(new PlayerTickEvents());
        MinecraftForge.EVENT_BUS.register(new AlcoholEvents());
        MinecraftForge.EVENT_BUS.register(new CombatInteractionEvents());
        MinecraftForge.EVENT_BUS.register(new DisloyaltyCurseEvents());
        MinecraftForge.EVENT_BUS.register(new WorldBlockEvents());
        MinecraftForge.EVENT_BUS.register(new EntityDropEvents());
        MinecraftForge.EVENT_BUS.register(new ClawhammerEvents());
        MinecraftForge.EVENT_BUS.register(new WoundEffectEvents());
        MinecraftForge.EVENT_BUS.register(new OrangeDimensionEvents());
        MinecraftForge.EVENT_BUS.register(new BlockyBucketEvents());
        MinecraftForge.EVENT_BUS.register(new PosionFireCoralEvents());
        MinecraftForge.EVENT_BUS.register(new MiscPlayerEvents());
        MinecraftForge.EVENT_BUS.register(new BeePassiveEvents());
        MinecraftForge.EVENT_BUS.register(new BeeTypeCommandEvents());
    }

    /**
     * Passes both arguments straight to EntityDropEvents.hasItem. What counts as having the item,
     * and what happens with a null player or item, is whatever that method does.
     */
    public static boolean hasItem(Player player, Item item) {
        return EntityDropEvents.hasItem(player, item);
    }
}
