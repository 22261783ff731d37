/*
 * Adapts a CharSequence to java.text.CharacterIterator over indices 0 up to endIndex, and the
 * position may rest on endIndex itself. Reading at that end, or stepping past either end, yields
 * DONE (65535) instead of throwing. Only setIndex rejects out-of-range positions.
 */
package text.compat;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final CharSequence text;
    public int position = 0;
    /**
     * Exclusive end of iteration. It must not exceed text.length(), because charAt is called on
     * every index below it.
     */
    public final int endIndex;

    public CharSequenceIterator(CharSequence charSequence, int endIndex) {
        this.text = charSequence;
        this.endIndex = endIndex;
    }

    @Override // java.text.CharacterIterator
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new InternalError();
        }
    }

    @Override // java.text.CharacterIterator
    public char current() {
        int index = this.position;
        return index == this.endIndex ? (char) 65535 : this.text.charAt(index);
    }

    @Override // java.text.CharacterIterator
    public char first() {
        this.position = 0;
        return current();
    }

    @Override // java.text.CharacterIterator
    public int getBeginIndex() {
        return 0;
    }

    @Override // java.text.CharacterIterator
    public int getEndIndex() {
        return this.endIndex;
    }

    @Override // java.text.CharacterIterator
    public int getIndex() {
        return this.position;
    }

    @Override // java.text.CharacterIterator
    public char last() {
        // For "abc" with endIndex 3 this lands on 2 and returns 'c'. With endIndex 0 it stays at
        // 0, where current returns DONE.
        this.position = this.endIndex == 0 ? 0 : this.endIndex - 1;
        return current();
    }

    @Override // java.text.CharacterIterator
    public char next() {
        // The position advances before the bound check. From 2 in "abc" it becomes 3, is clamped
        // there and DONE is returned, and later calls stay at 3.
        int index = this.position + 1;
        this.position = index;
        int end = this.endIndex;
        if (index >= end) {
            this.position = end;
            return (char) 65535;
        }
        char ch = this.text.charAt(index);
        return ch;
    }

    @Override // java.text.CharacterIterator
    public char previous() {
        int index = this.position;
        if (index <= 0) {
            return (char) 65535;
        }
        int previousIndex = index - 1;
        this.position = previousIndex;
        return this.text.charAt(previousIndex);
    }

    @Override // java.text.CharacterIterator
    public char setIndex(int index) {
        // endIndex itself is accepted; current then returns DONE.
        if (index > this.endIndex || index < 0) {
            throw new IllegalArgumentException("invalid position");
        }
        this.position = index;
        return current();
    }
}
