// Stand-in for Forge 47 (not the real Forge).
package net.minecraftforge.client.extensions.common;

public interface IClientItemExtensions {
}
