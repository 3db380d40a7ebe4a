package com.bratetor.android.api;

import com.misalia.android.logger.Logger;
import com.squareup.a.aq;
import com.squareup.a.ar;
import com.squareup.a.ay;
import com.squareup.a.bf;

import java.io.IOException;

class LoggingInterceptor implements aq {
    @Override
    public bf a(ar chain) throws IOException {
        ay request = chain.b();

        // nanoTime is used for the elapsed time, divided by 1e6 to log milliseconds: 2,500,000 ns
        // is logged as 2.5ms.
        long t1 = System.nanoTime();
        Logger.log("Sending request %s on %s%n%s",
                request.b(), chain.a(), request.f());

        bf response = chain.a(request);

        long t2 = System.nanoTime();
        Logger.log("Received response for %s in %.1fms%n%s",
                response.a().b(), (t2 - t1) / 1e6d, response.g());

        return response;
    }
}
