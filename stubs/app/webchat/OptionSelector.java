// Stand-in for a media library's queue entry type under the name app.webchat.OptionSelector.Option.
package app.webchat;

public final class OptionSelector {
    private OptionSelector() {}

    public interface Option {
    }
}
