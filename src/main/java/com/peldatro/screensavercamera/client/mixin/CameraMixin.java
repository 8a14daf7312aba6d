package com.peldatro.screensavercamera.client.mixin;

import com.peldatro.screensavercamera.client.ScreensaverCameraClient;
import com.peldatro.screensavercamera.client.camera.ScreensaverCameraController;
import com.peldatro.screensavercamera.client.config.BlockCollisionMode;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces vanilla camera placement with a camera orbiting the followed entity while the screensaver
 * is active.
 */
@Mixin(Camera.class)
public abstract class CameraMixin {

    @Shadow
    private Entity entity;

    @Shadow
    private @Nullable Level level;

    /**
     * Runs when {@link Camera#alignWithEntity(float)} returns, overriding the position and rotation it set.
     */
    @Inject(method = "alignWithEntity", at = @At("RETURN"))
    private void screensavercamera$orbitPlayer(float partialTickTime, CallbackInfo ci) {
        ScreensaverCameraController camera = ScreensaverCameraClient.camera();
        // The vanilla placement stays in effect whenever the screensaver is off or no entity is
        // being followed.
        if (!camera.active() || entity == null) {
            return;
        }
        Vec3 playerPos = camera.interpolatedEntityPosition(entity, partialTickTime);

        Vec3 target = camera.orbitLookTarget(playerPos);
        Vec3 desired = camera.orbitCameraPosition(playerPos);
        // Collision is tested from the look target outward, so any block between the player and
        // the orbit point shortens the orbit distance.
        Vec3 finalPos = applyBlockCollision(camera, target, desired);

        setPosition(finalPos);
        // Set yaw/pitch so the look direction follows the actual camera->player line.
        setRotation(yawToLookAt(finalPos, target), pitchToLookAt(finalPos, target));
    }

    private Vec3 applyBlockCollision(ScreensaverCameraController camera, Vec3 target, Vec3 desired) {
        BlockCollisionMode mode = camera.config().blockCollisionMode();
        // Spectator mode and a missing level both skip the ray test, which leaves the camera free
        // to pass through blocks.
        if (mode == BlockCollisionMode.SPECTATOR || level == null) {
            return desired;
        }
        BlockHitResult hit = level.clip(new ClipContext(
                target,
                desired,
                ClipContext.Block.VISUAL,
                ClipContext.Fluid.NONE,
                entity
        ));
        if (hit.getType() == HitResult.Type.MISS) {
            return desired;
        }
        // Pull the camera slightly back toward the target so it doesn't sit inside the block face.
        Vec3 nudge = target.subtract(desired).normalize().scale(0.1);
        return hit.getLocation().add(nudge);
    }

    /** Yaw (degrees) that points the camera-forward vector from {@code from} toward {@code to}. */
    private static float yawToLookAt(Vec3 from, Vec3 to) {
        double dx = to.x - from.x;
        double dz = to.z - from.z;
        // atan2 gives 0 degrees along +X, but this yaw uses 0 degrees for +Z, so 90 is subtracted.
        // Looking along +Z (dx=0, dz=1) gives 90 - 90 = 0.
        return (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
    }

    /** Pitch (degrees) that points the camera-forward vector from {@code from} toward {@code to}. */
    private static float pitchToLookAt(Vec3 from, Vec3 to) {
        double dx = to.x - from.x;
        double dy = to.y - from.y;
        double dz = to.z - from.z;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // The sign is negated because a positive pitch looks down. A target 1 up and 1 away gives
        // -45.
        return (float) -Math.toDegrees(Math.atan2(dy, horizontal));
    }

    @Shadow
    protected abstract void setPosition(Vec3 position);

    @Shadow
    protected abstract void setRotation(float yaw, float pitch);
}
