// Stand-in for the walker mod: cores of sub-levels.
package dev.letitwalk.walker;

import dev.letitwalk.content.WalkerCoreBlockEntity;
import dev.ryanhcode.sable.sublevel.SubLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class WalkerTracker {
    public static BlockPos coreOf(SubLevel subLevel) {
        return subLevel.level().blockEntities.values().stream().filter(be -> be instanceof WalkerCoreBlockEntity)
                .map(BlockEntity::getBlockPos).filter(subLevel::contains).findFirst().orElse(null);
    }
}
