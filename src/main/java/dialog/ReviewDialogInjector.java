package dialog;

/**
 * Injects the review dialog.
 */
public interface ReviewDialogInjector {
    /**
     * Called once, from ReviewDialogBase.onAttach.
     */
    void injectReviewDialog();
}
