// Stand-in for Forge 47 (not the real Forge): a capability type, one instance per interface name (from CapabilityManager).
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    private final String name;

    Capability(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Capability[" + name + "]";
    }
}
