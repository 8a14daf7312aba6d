package com.peldatro.screensavercamera.client.mixin;

import com.peldatro.screensavercamera.client.ScreensaverCameraClient;

import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While the screensaver is active, vertical scrolling adjusts the orbit distance instead of its normal
 * use; otherwise scrolling behaves normally.
 */
@Mixin(MouseHandler.class)
public final class MouseHandlerMixin {

    @Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
    private void screensavercamera$adjustOrbitDistance(long windowPointer, double xOffset, double yOffset, CallbackInfo ci) {
        if (!ScreensaverCameraClient.camera().active()) {
            return;
        }
        // A purely horizontal scroll is passed through to vanilla handling.
        if (yOffset == 0.0) {
            return;
        }
        // The offset is negated so that scrolling up (positive yOffset) shrinks the orbit
        // distance. Cancelling stops the hotbar from also scrolling.
        ScreensaverCameraClient.camera().config().adjustOrbitDistance(-yOffset);
        ci.cancel();
    }
}
