// Stand-in for Minecraft 1.20.1 (not the real game): the local difficulty handed to spawning mobs.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;

    public DifficultyInstance(Difficulty base) {
        this.base = base;
    }

    public Difficulty getDifficulty() {
        return base;
    }
}
