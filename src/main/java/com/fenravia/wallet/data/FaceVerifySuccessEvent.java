package com.fenravia.wallet.data;

/**
 * The face comparison passed.
 */
public class FaceVerifySuccessEvent {
}
