/*
 * Concrete submitter that the dialog fragment creates; it adds nothing to CommentSubmitter.
 */
package comment.submit.impl;

import comment.submit.CommentSubmitter;

public class DefaultCommentSubmitter extends CommentSubmitter {
}
