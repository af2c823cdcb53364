// Stand-in for Minecraft 1.20.1 (not the real game): an event that changes a villager's opinion of an entity.
package net.minecraft.world.entity.ai.village;

public interface ReputationEventType {
    /** TRADE */
    ReputationEventType f_26989_ = register("trade");

    static ReputationEventType register(String name) {
        return new ReputationEventType() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
