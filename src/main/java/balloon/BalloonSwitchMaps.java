/*
 * Lookup tables that turn Balloon enum constants into small case numbers for switch statements.
 * Each array is indexed by a constant's ordinal and holds 1 to 4.
 */
package balloon;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.BalloonAnimation;

public final class BalloonSwitchMaps {
	/**
	 * Sized to the enum's full constant count, so any ordinal is a valid index. A constant that is
	 * never assigned reads as 0, which matches no numbered case.
	 */
	public static final int[] $SwitchMap$com$skydoves$balloon$ArrowOrientation = new int[ArrowOrientation.values().length];
	public static final int[] $SwitchMap$com$skydoves$balloon$ArrowOrientation$;
	public static final int[] $SwitchMap$com$skydoves$balloon$ArrowOrientation$$;
	public static final int[] $SwitchMap$com$skydoves$balloon$BalloonAnimation;

	static {
		ArrowOrientation bottom = ArrowOrientation.BOTTOM;
		// For example, ArrowOrientation.BOTTOM reads as 1 and RIGHT reads as 4 in all three arrow
		// tables.
		$SwitchMap$com$skydoves$balloon$ArrowOrientation[bottom.ordinal()] = 1;
		ArrowOrientation top = ArrowOrientation.TOP;
		$SwitchMap$com$skydoves$balloon$ArrowOrientation[top.ordinal()] = 2;
		ArrowOrientation left = ArrowOrientation.LEFT;
		$SwitchMap$com$skydoves$balloon$ArrowOrientation[left.ordinal()] = 3;
		ArrowOrientation right = ArrowOrientation.RIGHT;
		$SwitchMap$com$skydoves$balloon$ArrowOrientation[right.ordinal()] = 4;
		// The second and third arrow tables repeat the same mapping in separate arrays, reusing
		// the constants read above.
		$SwitchMap$com$skydoves$balloon$ArrowOrientation$ = new int[ArrowOrientation.values().length];
		$SwitchMap$com$skydoves$balloon$ArrowOrientation$[bottom.ordinal()] = 1;
		$SwitchMap$com$skydoves$balloon$ArrowOrientation$[top.ordinal()] = 2;
		$SwitchMap$com$skydoves$balloon$ArrowOrientation$[left.ordinal()] = 3;
		$SwitchMap$com$skydoves$balloon$ArrowOrientation$[right.ordinal()] = 4;
		$SwitchMap$com$skydoves$balloon$ArrowOrientation$$ = new int[ArrowOrientation.values().length];
		$SwitchMap$com$skydoves$balloon$ArrowOrientation$$[bottom.ordinal()] = 1;
		$SwitchMap$com$skydoves$balloon$ArrowOrientation$$[top.ordinal()] = 2;
		$SwitchMap$com$skydoves$balloon$ArrowOrientation$$[left.ordinal()] = 3;
		$SwitchMap$com$skydoves$balloon$ArrowOrientation$$[right.ordinal()] = 4;
		// ELASTIC maps to 1, CIRCULAR to 2, FADE to 3 and OVERSHOOT to 4. Any other
		// BalloonAnimation constant stays 0.
		$SwitchMap$com$skydoves$balloon$BalloonAnimation = new int[BalloonAnimation.values().length];
		$SwitchMap$com$skydoves$balloon$BalloonAnimation[BalloonAnimation.ELASTIC.ordinal()] = 1;
		$SwitchMap$com$skydoves$balloon$BalloonAnimation[BalloonAnimation.CIRCULAR.ordinal()] = 2;
		$SwitchMap$com$skydoves$balloon$BalloonAnimation[BalloonAnimation.FADE.ordinal()] = 3;
		$SwitchMap$com$skydoves$balloon$BalloonAnimation[BalloonAnimation.OVERSHOOT.ordinal()] = 4;
	}
}
