package unnamed;

import android.content.Intent;
import android.net.Uri;

/** Kind 0 asks for a new Markdown document with the given file name, and gives its Uri. */
public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(String fileName) {
        // CATEGORY_OPENABLE limits the choice to documents that can be opened as a stream.
        return new Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("text/markdown")
                .putExtra(Intent.EXTRA_TITLE, fileName);
    }

    /**
     * The picked document's Uri, as given to the callback.
     */
    public Uri parseResult(Intent data) {
        return data.getData();
    }
}
