/*
 * Reads and writes tagged fields over an Android Parcel, between a start and an end position.
 * startField writes an 8-byte header, a size placeholder and the tag, and records where it sits.
 * The next startField or patchLength goes back to fill in the size, measured from the header
 * start. skipToField then hops header to header by that size to find a tag. createChild makes a
 * nested stream that shares the parcel and the reflection caches. The typed read and write methods
 * pass values to the parcel in a fixed encoding.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.util.StringUtils;

import r.a_2;

import java.lang.reflect.Method;

public class ParcelStream extends ParcelStreamBase {
    /**
     * Maps each started tag to the parcel position of its header, which patchLength uses to find
     * the size slot.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public final Parcel parcel;
    public final int startPos;
    public final int endPos;
    public final String prefix;
    /**
     * Holds the tag of the open field, not a position; -1 means no field is open yet.
     */
    public int markPos = -1;
    /**
     * Position of the next unread field header while reading; it starts at startPos.
     */
    public int pos = 0;
    /**
     * Tag of the header read last; -1 until skipToField reads one.
     */
    public int lastTag = -1;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new a_2<String, Method>(), new a_2<String, Method>(), new a_2<String, Class>());
    }

    public ParcelStream(Parcel parcel,
                        int startPos,
                        int endPos,
                        String prefix,
                        a_2<String, Method> getters,
                        a_2<String, Method> setters,
                        a_2<String, Class> classes) {
        super(getters, setters, classes);
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        this.pos = startPos;
        this.prefix = prefix;
    }

    @Override
    public void patchLength() { // Write the size of the current field into its header
        if (markPos >= 0) {
            int markPos = offsets.get(this.markPos);
            int currPos = parcel.dataPosition();
            parcel.setDataPosition(markPos);
            // The size includes the header. A header at 100 followed by one int leaves the
            // position at 112, so 12 is written.
            parcel.writeInt(currPos - markPos);
            parcel.setDataPosition(currPos);
        }
    }

    @Override
    public ParcelStreamBase createChild() {
        // If no header has been read, the child runs to this stream's end; otherwise it ends at
        // pos, the start of the next field. Its prefix is indented by two more spaces.
        return new ParcelStream(parcel, parcel.dataPosition(), pos == startPos ? endPos : pos, StringUtils.concatStrings(new StringBuilder(), prefix, "  "), getters, setters, classes);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();

        // writeByteArray writes -1 for null, so a negative length reads back as null.
        if (length < 0) {
            return null;
        } else {
            byte[] data = new byte[length];
            // Parcel.writeByteArray adds its own length prefix, so the length appears twice; this
            // call checks the inner one against the array size.
            parcel.readByteArray(data);
            return data;
        }
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean skipToField(int tag) { // Read field headers until the given tag is reached; false if it is absent
        // Returns true at once if the last header read already has this tag, without moving the
        // parcel.
        while (pos < endPos) {
            if (lastTag == tag) {
                return true;
            }

            // Tags are compared as decimal strings, so 12 sorts before 3. Scanning stops once the
            // last tag sorts after the wanted one.
            if (lastTag != tag && String.valueOf(lastTag).compareTo(String.valueOf(tag)) > 0) {
                return false;
            }

            parcel.setDataPosition(pos);
            int size = parcel.readInt();

            lastTag = parcel.readInt();

            // Because size counts from the header start, pos lands on the next header, while the
            // parcel stays just after the tag, at this field's data.
            pos += size;
        }

        return lastTag == tag;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // This class's class loader is passed to the parcel to resolve the stored Parcelable
        // class.
        return parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void startField(int tag) {
        patchLength(); // Patch previous length
        // Set up new length
        markPos = tag;
        // The header is a zero size placeholder and then the tag; patchLength later overwrites the
        // zero.
        offsets.put(tag, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] value) {
        // Null is written as length -1, with no data after it.
        if (value != null) {
            parcel.writeInt(value.length);
            parcel.writeByteArray(value);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }
}
