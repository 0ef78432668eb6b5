/*
 * Wraps a Branch SDK error in a checked exception whose message is read from that error.
 */
package br.com.fendelin.domain.deeplink;

import io.branch.referral.BranchError;

public class BranchException extends Exception {

	private BranchError branchError;

	public BranchException(BranchError branchError) {
		this.branchError = branchError;
	}

	@Override
	public String getMessage() {
		return branchError.getMessage();
	}
}
