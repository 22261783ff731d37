package com.yandex.passport.sloth.ui;

import util.HashUtils;

/**
 * Effect carrying one runInNative flag, with equality based on that flag.
 */
public final class SlothFail implements SlothEffect {

    public final boolean runInNative;

    public SlothFail(boolean runInNative) {
        this.runInNative = runInNative;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlothFail)) {
            return false;
        }
        return this.runInNative == ((SlothFail) obj).runInNative;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible values hash
        // differently and equal objects always match.
        return Boolean.hashCode(this.runInNative);
    }

    @Override
    public final String toString() {
        return HashUtils.finishString(new StringBuilder("Fail(runInNative="), this.runInNative, ')');
    }
}
