// Stand-in for Minecraft 1.20.1 (not the real game): binary NBT, as the game writes it on the network.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NbtIo {
    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(tag.m_7060_());
        out.writeUTF("");
        tag.write(out);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        byte type = in.readByte();
        if (type != Tag.TAG_COMPOUND) {
            throw new IOException("Root tag must be a named compound tag");
        }
        in.readUTF();
        return (CompoundTag) readPayload(type, in);
    }

    private static Tag readPayload(byte type, DataInput in) throws IOException {
        switch (type) {
            case 1: return new NumericTag(type, in.readByte());
            case 2: return new NumericTag(type, in.readShort());
            case 3: return new NumericTag(type, in.readInt());
            case 4: return new NumericTag(type, in.readLong());
            case 5: return new NumericTag(type, in.readFloat());
            case 6: return new NumericTag(type, in.readDouble());
            case Tag.TAG_STRING: return StringTag.m_129297_(in.readUTF());
            case Tag.TAG_LIST: {
                byte elementType = in.readByte();
                int size = in.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) {
                    list.add(readPayload(elementType, in));
                }
                return list;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag compound = new CompoundTag();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    compound.m_128365_(key, readPayload(t, in));
                }
                return compound;
            }
            // Byte, int and long array tags (types 7, 11 and 12) end here with an IOException in
            // this stub, while Minecraft reads them.
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }
}
