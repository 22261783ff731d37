/*
 * Keeps a fixed table that maps full https resource addresses to scheme-less paths. It sits
 * alongside the SlothParams the class is built with.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.sloth.data.SlothParams

internal class ResourceUrlMappings(private val params: SlothParams) {

    private companion object {

        /**
         * Keys match only the exact address string. The values drop the https scheme, and for the
         * headline font they also drop the /_ path segment.
         */
        private val urlReplacements = mapOf(
            "https://static.example/react/17.0.2/react-with-dom-and-polyfills.min.js" to
                    "static.example/react/17.0.2/react-with-dom-and-polyfills.min.js",
            "https://static.example/s3/passport-static/pwl/_/fonts/brand-headline-multi.woff" to "static.example/s3/passport-static/pwl/fonts/brand-headline-multi.woff",
            "https://static.example/s3/home/fonts/ys/1/text-regular.woff2" to "static.example/s3/home/fonts/ys/1/text-regular.woff2",
            "https://static.example/s3/home/fonts/ys/1/text-medium.woff2" to "static.example/s3/home/fonts/ys/1/text-medium.woff2"
        )
    }

}
