// Stand-in for the game's Level: solid unit blocks that the host places, and the ray test against them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
	private final List<double[]> blocks = new ArrayList<>();

	/**
	 * Every block is a full cube, unlike the game.
	 */
	public void setBlock(int x, int y, int z) {
		blocks.add(new double[] {x, y, z});
	}

	/** The point where the segment first enters a block, else a miss at its end. */
	public BlockHitResult clip(ClipContext context) {
		Vec3 from = context.getFrom();
		Vec3 delta = context.getTo().subtract(from);
		double[] start = {from.x, from.y, from.z};
		double[] step = {delta.x, delta.y, delta.z};
		double nearest = Double.POSITIVE_INFINITY;
		for (double[] block : blocks) {
			double enter = 0.0;
			double exit = 1.0;
			for (int axis = 0; axis < 3; axis++) {
				if (step[axis] == 0.0) {
					// Parallel to this axis's faces: the segment is beside the block or never meets it.
					enter = start[axis] < block[axis] || start[axis] > block[axis] + 1 ? 2.0 : enter;
					continue;
				}
				double low = (block[axis] - start[axis]) / step[axis];
				double high = (block[axis] + 1 - start[axis]) / step[axis];
				enter = Math.max(enter, Math.min(low, high));
				exit = Math.min(exit, Math.max(low, high));
			}
			if (enter <= exit) {
				nearest = Math.min(nearest, enter);
			}
		}
		return nearest > 1.0
				? new BlockHitResult(context.getTo(), HitResult.Type.MISS)
				: new BlockHitResult(from.add(delta.scale(nearest)), HitResult.Type.BLOCK);
	}
}
