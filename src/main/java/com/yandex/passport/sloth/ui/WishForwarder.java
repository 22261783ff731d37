/*
 * Passes each wish to the wrapped consumer, then reports the wish's text to the Sloth reporter.
 * The report is sent only if the consumer returns normally.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.internal.ui.sloth.SlothReporterHolder;
import com.yandex.passport.sloth.SlothReport;
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer;

public final class WishForwarder implements SlothWishConsumer {
    public final SlothWishConsumer consumer;
    public final SlothUiMarker reporter;

    @Override
    public final void consume(SlothCancelEvent wish) {
        this.consumer.consume(wish);

        // The reporter marker is cast to SlothReporterHolder on the next line, so that cast fails
        // for any other marker type.
        SlothReport report = new SlothReport(wish.toString(), 20);
        ((SlothReporterHolder) this.reporter).getSlothReporter().report(report);
    }

    public WishForwarder(SlothWishConsumer consumer, SlothUiMarker reporter) {
        this.consumer = consumer;
        this.reporter = reporter;
    }
}
