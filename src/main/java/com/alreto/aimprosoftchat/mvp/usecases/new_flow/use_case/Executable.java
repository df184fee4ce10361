/*
 * One-method contract that maps params to a result; BaseRepositoryUseCase implements it.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case;

public interface Executable<Params, Result> {

	Result execute(final Params params);
}
