package com.fenravia.wallet.flow;

/**
 * @ClassName StepProvider
 * @Description 步骤提供者继承此
 */
public interface StepProvider {
    /**
     * Returns null when this check does not apply, so FlowManager tries the next provider.
     */
    FlowStep nextStep();
}
