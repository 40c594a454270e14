// Stand-in for Minecraft's Level: a world on one side.
package net.minecraft.world.level;

public abstract class Level implements LevelAccessor {
    private final boolean clientSide;

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    /** isClientSide */
    public boolean m_5776_() {
        return clientSide;
    }
}
