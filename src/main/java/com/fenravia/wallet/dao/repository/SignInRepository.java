package com.fenravia.wallet.dao.repository;

/**
 * The check-in screen creates one; the records themselves come from SignInRequests.
 */
public class SignInRepository {
}
