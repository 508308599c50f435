package com.fenravia.wallet.flow;

/**
 * A step that stands before the user is verified (login, invitation, rejection, authentication,
 * pending credit line); a web page's withdrawal runs it instead of the withdraw checks.
 */
public interface UnverifiedStatus extends FlowStep {
}
