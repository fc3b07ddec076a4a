/*
 * Stand-ins for library internals (merged into the app under invented names, their library unknown
 * or unserved) that DispatchAdapter names in its library cases. Nothing in the app makes these; each
 * holds only the members those cases call, and does the plain job its name says.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

/** Opens a file as a channel (kind 0: a file descriptor). */
interface ChannelOpener {
    FileChannel openChannel() throws IOException;
}

/** A list of items that a listener trims (onItemsChanged). */
class ItemsHolder {
    final List items = new ArrayList();
}

/** A splitter: the separator it splits text at (findAll). */
class TextSplitter {
    final Pattern separator;

    TextSplitter(Pattern separator) {
        this.separator = separator;
    }
}

/** The pieces of the input between the splitter's separators (findAll). */
class MatchIterator implements Iterator<String> {
    private final String[] pieces;
    private int next;

    MatchIterator(DispatchAdapter adapter, TextSplitter regex, CharSequence input) {
        this.pieces = regex.separator.split(input, -1);
    }

    @Override
    public boolean hasNext() {
        return next < pieces.length;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return pieces[next++];
    }
}

/** The main-thread handler's callback of kind 17; it handles no message of its own. */
class MainHandlerCallback implements Handler.Callback {
    final DispatchAdapter adapter;

    MainHandlerCallback(DispatchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}

/** gRPC OkHttp's frame logger, whose name names the log (the default kind). */
final class FrameLogger {
}

/** The direction of a logged frame: 1 inbound, 2 outbound. */
final class FrameNames {
    static String describe(int direction) {
        return direction == 1 ? "INBOUND" : "OUTBOUND";
    }
}

/** The HTTP/2 settings that the frame logger names, with their ids. */
enum SettingId {
    HEADER_TABLE_SIZE(1), ENABLE_PUSH(2), MAX_CONCURRENT_STREAMS(4), MAX_FRAME_SIZE(5), MAX_HEADER_LIST_SIZE(6),
    INITIAL_WINDOW_SIZE(7);

    final int id;

    SettingId(int id) {
        this.id = id;
    }
}

/** The Pangle mediation adapter's interstitial ad (kind 5): the callback it reports to. */
class InterstitialAdapter {
    MediationAdCallback adCallback;
}

/** The Pangle mediation adapter's rewarded ad: the callback it reports to. */
class RewardedAdapter {
    MediationRewardedAdCallback adCallback;
}

/**
 * The first commit's CompositeCodecFactory (out of the build: its own library cases do not compile)
 * as kind 19 makes it: only the constructor is called, and the factory keeps its kind.
 */
final class CompositeCodecFactory {
    final int kind;

    CompositeCodecFactory(int kind) {
        this.kind = kind;
    }
}
