/*
 * Attaches one lazily created ILineData to an object as a Forge capability and saves and loads it
 * through that capability's registered storage.
 */
package com.lantano.mcol.data;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class LineProvider implements ICapabilitySerializable<INBT> {

    /**
     * Forge fills this field when the capability is registered; until then it holds null.
     */
    @CapabilityInject(ILineData.class)
    public static final Capability<ILineData> LINE_DATA = null;

    /**
     * The method reference reads LINE_DATA when the provider is built, so a provider constructed
     * before injection fails with a NullPointerException.
     */
    private LazyOptional<ILineData> instance = LazyOptional.of(LINE_DATA::getDefaultInstance);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The side is ignored, so every side receives the same instance.
        return cap == LINE_DATA ? instance.cast() : LazyOptional.empty();
    }

    @Override
    public INBT serializeNBT() {
        // orElseThrow fails only if the optional has been invalidated.
        return LINE_DATA.getStorage().writeNBT(LINE_DATA, this.instance.orElseThrow(() -> new IllegalArgumentException("LazyOptional must not be empty!")), null);
    }

    @Override
    public void deserializeNBT(INBT nbt) {
        LINE_DATA.getStorage().readNBT(LINE_DATA, this.instance.orElseThrow(() -> new IllegalArgumentException("LazyOptional must not be empty!")), null, nbt);
    }
}
