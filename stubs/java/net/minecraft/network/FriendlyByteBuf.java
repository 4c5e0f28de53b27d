// Stand-in for net.minecraft.network.FriendlyByteBuf (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

/** A growable byte buffer; reads consume the bytes in the order they were written. */
public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf writeByte(int value) {
        if (writerIndex == data.length)
            data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex)
            throw new IndexOutOfBoundsException("Read past the end of the buffer (" + writerIndex + " bytes)");
        return data[readerIndex++];
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        return writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public FriendlyByteBuf writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8)
            writeByte(value >>> shift);
        return this;
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++)
            value = value << 8 | readByte() & 0xFF;
        return value;
    }

    public FriendlyByteBuf writeFloat(float value) {
        return writeInt(Float.floatToIntBits(value));
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String text) {
        // The UTF-8 length goes first as a four-byte int, where the game writes a VarInt length
        // and caps the text at 32767 characters.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        for (byte b : bytes)
            writeByte(b);
        return this;
    }

    /** readUtf */
    public String m_130277_() {
        byte[] bytes = new byte[readInt()];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = readByte();
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** writeResourceLocation */
    public FriendlyByteBuf m_130085_(ResourceLocation location) {
        return m_130070_(location.toString());
    }

    /** readResourceLocation */
    public ResourceLocation m_130281_() {
        return new ResourceLocation(m_130277_());
    }

    /** writeBlockPos */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Writes three full ints, where the game packs the position into one long.
        return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
    }

    /** readBlockPos */
    public BlockPos m_130135_() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    /** Item id and count (the flag is the share-tag choice; tags are not sent). */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            // Writes the registry name and a four-byte count, where the game writes a numeric
            // registry id and a one-byte count.
            m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            writeInt(stack.m_41613_());
        }
        return this;
    }

    /** readItem */
    public ItemStack m_130267_() {
        if (!readBoolean())
            return ItemStack.f_41583_;
        Item item = ForgeRegistries.ITEMS.getValue(m_130281_());
        return new ItemStack(item, readInt());
    }

    /** Fluid id and amount. */
    public void writeFluidStack(FluidStack stack) {
        writeBoolean(!stack.isEmpty());
        if (!stack.isEmpty()) {
            m_130085_(ForgeRegistries.FLUIDS.getKey(stack.getFluid()));
            writeInt(stack.getAmount());
        }
    }

    public FluidStack readFluidStack() {
        if (!readBoolean())
            return FluidStack.EMPTY;
        Fluid fluid = ForgeRegistries.FLUIDS.getValue(m_130281_());
        return new FluidStack(fluid, readInt());
    }
}
