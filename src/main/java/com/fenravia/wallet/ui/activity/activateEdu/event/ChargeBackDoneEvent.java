package com.fenravia.wallet.ui.activity.activateEdu.event;

/**
 * Posted when the user agrees to the chargeback agreement on the PDF screen.
 */
public class ChargeBackDoneEvent {
}
