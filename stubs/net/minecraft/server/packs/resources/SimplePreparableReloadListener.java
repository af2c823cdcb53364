// Stand-in for Minecraft 1.20.1 (not the real game): a reload listener in two steps, prepare and apply.
package net.minecraft.server.packs.resources;

import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
    /** Reads what is needed from the packs. */
    protected abstract T prepare(ResourceManager resourceManager, ProfilerFiller profiler);

    /** Uses what prepare read. */
    protected abstract void apply(T prepared, ResourceManager resourceManager, ProfilerFiller profiler);

    @Override
    public void reload(ResourceManager resourceManager) {
        apply(prepare(resourceManager, InactiveProfiler.INSTANCE), resourceManager, InactiveProfiler.INSTANCE);
    }
}
