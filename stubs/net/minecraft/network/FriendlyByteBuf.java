// Stand-in for Minecraft 1.20.1 (not the real game): a growable byte buffer with the game's typed reads and writes.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private DataInputStream in() {
        if (in == null) {
            in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        }
        return in;
    }

    private interface Read<T> {
        T read(DataInputStream in) throws IOException;
    }

    private interface Write {
        void write(DataOutputStream out) throws IOException;
    }

    private FriendlyByteBuf put(Write write) {
        if (in != null) {
            // Writing after the first read throws in this stub, while Minecraft's buffer lets
            // reads and writes interleave.
            throw new IllegalStateException("FriendlyByteBuf: written after reading began");
        }
        try {
            write.write(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    private <T> T get(Read<T> read) {
        try {
            return read.read(in());
        } catch (IOException e) {
            throw new IllegalStateException("FriendlyByteBuf: read past the written bytes", e);
        }
    }

    public FriendlyByteBuf writeLong(long value) {
        return put(o -> o.writeLong(value));
    }

    public long readLong() {
        return get(DataInputStream::readLong);
    }

    public FriendlyByteBuf writeInt(int value) {
        return put(o -> o.writeInt(value));
    }

    public int readInt() {
        return get(DataInputStream::readInt);
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        return put(o -> o.writeBoolean(value));
    }

    public boolean readBoolean() {
        return get(DataInputStream::readBoolean);
    }

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String value) {
        return put(o -> o.writeUTF(value));
    }

    /** readUtf */
    public String m_130277_() {
        return get(i -> i.readUTF());
    }

    /** writeUUID */
    public FriendlyByteBuf m_130077_(UUID value) {
        writeLong(value.getMostSignificantBits());
        return writeLong(value.getLeastSignificantBits());
    }

    /** readUUID */
    public UUID m_130259_() {
        return new UUID(readLong(), readLong());
    }

    /** writeEnum */
    public FriendlyByteBuf m_130068_(Enum<?> value) {
        // Writes the ordinal as a four-byte int here, not a VarInt as in Minecraft.
        return writeInt(value.ordinal());
    }

    /** readEnum */
    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[readInt()];
    }

    public FriendlyByteBuf writeNbt(CompoundTag tag) {
        // Null is marked by a leading boolean here; Minecraft writes one zero byte instead.
        writeBoolean(tag != null);
        return tag == null ? this : put(o -> NbtIo.write(tag, o));
    }

    public CompoundTag readNbt() {
        return readBoolean() ? get(NbtIo::read) : null;
    }

    /** writeItem */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) {
            return writeBoolean(false);
        }
        writeBoolean(true);
        // Id string and four-byte count here, where Minecraft sends a VarInt registry id and a
        // one-byte count.
        m_130070_(BuiltInRegistries.ITEM.getKey(stack.m_41720_()).toString());
        writeInt(stack.m_41613_());
        return writeNbt(stack.m_41783_());
    }

    /** readItem */
    public ItemStack m_130267_() {
        if (!readBoolean()) {
            return ItemStack.f_41583_;
        }
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(m_130277_()));
        ItemStack stack = new ItemStack(item, readInt());
        stack.m_41751_(readNbt());
        return stack;
    }
}
