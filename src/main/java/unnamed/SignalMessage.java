/*
 * A protocol-buffer style message with two flags, two repeated lists of SignalEntry and
 * SignalRecord, and a version guarded by a presence bit. A shared default instance is registered
 * when the class loads. dispatch answers the runtime's requests for that instance, a new instance,
 * a builder or schema info. The list setters copy an unmodifiable list before writing to it.
 */
package unnamed;

import java.util.List;

public final class SignalMessage extends ProtoMessage {
    /**
     * Created and registered once in the static block; dispatch hands it out and builders start
     * from it.
     */
    private static final SignalMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean firstFlag;
    private boolean secondFlag;
    private ProtoList firstList;
    private ProtoList secondList;
    private int version;

    static {
        SignalMessage signalMessage = new SignalMessage();
        DEFAULT_INSTANCE = signalMessage;
        ProtoMessage.registerDefaultInstance(SignalMessage.class, signalMessage);
    }

    @Override
    public final Object dispatch(int methodToInvoke) {
        // Example: methodToInvoke 4 gives step 3 and a new empty message. Likewise 1 gives (byte)
        // 1, 3 gives schema info, 5 a builder and 6 the default instance, and any other value
        // throws.
        int step = methodToInvoke - 1;
        if (step != 0) {
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SignalMessageBuilder(DEFAULT_INSTANCE);
                }
                return new SignalMessage();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", SignalEntry.class, "", SignalRecord.class, "", ""});
        }

        return (byte) 1;
    }

    public final boolean hasVersion() {
        // Presence of the version is bit 0 of bitField, kept apart from the value itself, which
        // reads 0 when never set.
        return (this.bitField & 1) != 0;
    }

    public final int getVersion() {
        return this.version;
    }

    public final List getFirstList() {
        return this.firstList;
    }

    public final int getFirstListCount() {
        return this.firstList.size();
    }

    public final SignalEntry getFirstListItem(int index) {
        return (SignalEntry) this.firstList.get(index);
    }

    public final ProtoList getSecondListList() {
        return this.secondList;
    }

    public final int getSecondListCount() {
        return this.secondList.size();
    }

    public final SignalRecord getSecondListItem(int index) {
        return (SignalRecord) this.secondList.get(index);
    }

    public final void setFirstListItem(int index, SignalEntry entry) {
        ProtoList list = this.firstList;
        // An unmodifiable list is first replaced by a copy with room for twice its size (3
        // elements give capacity 6), and the element is then written into that copy.
        if (!((AbstractProtoList) list).modifiable) {
            int size = list.size();
            this.firstList = list.copyWithCapacity(size + size);
        }
        this.firstList.set(index, entry);
    }

    public final void setSecondListItem(int index, SignalRecord record) {
        ProtoList list = this.secondList;
        // Follows the same copy-before-write rule as setFirstListItem.
        if (!((AbstractProtoList) list).modifiable) {
            int size = list.size();
            this.secondList = list.copyWithCapacity(size + size);
        }
        this.secondList.set(index, record);
    }

    {
        // Both lists start as the one shared EMPTY instance, so a message's first write goes
        // through the copy in the setters whenever that instance reports itself unmodifiable.
        ProtoList emptyList = ProtoArrayList.EMPTY;
        this.firstList = emptyList;
        this.secondList = emptyList;
    }
}
