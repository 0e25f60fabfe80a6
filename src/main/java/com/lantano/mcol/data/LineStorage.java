/*
 * Converts ILineData to and from a CompoundNBT: each dimension's two values and two lock flags go
 * under keys suffixed with its id, and an int array named dimmensions lists the ids so reading
 * knows which keys to look up.
 */
package com.lantano.mcol.data;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;

public class LineStorage implements Capability.IStorage<ILineData> {

    @Override
    public INBT writeNBT(Capability<ILineData> capability, ILineData data, Direction side) {
            CompoundNBT tag = new CompoundNBT();
            Integer[] dimmensions = data.getDimmensions();
            int[] dimmensionsData = new int[dimmensions.length];
            for(int i=0; i<dimmensions.length; i++) {
            	dimmensionsData[i] = dimmensions[i];
            	// Dimension -1 yields keys setX_-1, setZ_-1, lockedX_-1 and lockedZ_-1; values
            	// never set are written as their getter defaults.
            	tag.func_74780_a("setX_"+dimmensions[i], data.getX(dimmensions[i]));
            	tag.func_74780_a("setZ_"+dimmensions[i], data.getZ(dimmensions[i]));
            	tag.func_74757_a("lockedX_"+dimmensions[i], data.getLockedX(dimmensions[i]));
            	tag.func_74757_a("lockedZ_"+dimmensions[i], data.getLockedZ(dimmensions[i]));
            }
            tag.func_74783_a("dimmensions", dimmensionsData);
            return tag;
    }

    @Override
    public void readNBT(Capability<ILineData> capability, ILineData data, Direction side, INBT nbt) {
        // The cast throws ClassCastException if any other NBT type is passed.
        CompoundNBT tag = (CompoundNBT) nbt;
        int[] dimmensions = tag.func_74759_k("dimmensions");
        for(int i=0; i<dimmensions.length; i++) {
        	// Calling the setters marks each listed id as present again even when all four values
        	// are defaults, so the id list survives a save and load round trip.
        	data.setX(dimmensions[i], tag.func_74769_h("setX_"+dimmensions[i]));
        	data.setZ(dimmensions[i], tag.func_74769_h("setZ_"+dimmensions[i]));
        	data.setLockedX(dimmensions[i], tag.func_74767_n("lockedX_"+dimmensions[i]));
        	data.setLockedZ(dimmensions[i], tag.func_74767_n("lockedZ_"+dimmensions[i]));
        }
    }
}
