/*
 * Picks and loads, at most once, the Animation or Animator for a fragment operation's special
 * effect. Two flags choose among the fragment's stored animation ids: isPop selects the pop pair,
 * and a target state of VISIBLE selects enter over exit. If no id is set but a transit code is,
 * the code maps the transit to a built-in resource or a theme attribute. It then tries the id as
 * an Animation and falls back to an Animator. The result, which may be null, is cached in
 * cachedAnimation and loaded is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class FragmentAnimationLoader extends SpecialEffectsOperation {

    /**
     * Chooses popEnter/popExit instead of enter/exit.
     */
    public final boolean isPop;
    /**
     * Set once loadAnimation finishes, and cachedAnimation then holds its result, so a null result
     * is also never recomputed.
     */
    public boolean loaded;
    public AnimationHolder cachedAnimation;

    public FragmentAnimationLoader(FragmentOperation fragmentOperation, boolean isPop) {
        super(fragmentOperation);
        this.isPop = isPop;
    }

    public final AnimationHolder loadAnimation(Context context) {
        if (loaded) {
            return cachedAnimation;
        } else {
            HostFragment fragment = ((FragmentOperation) operation).fragment;
            // 1 when the operation ends with the fragment VISIBLE (enter), 0 otherwise (exit);
            // every branch below tests it.
            int finalState = ((FragmentOperation) operation).state == FragmentState.VISIBLE ? 1 : 0;
            FragmentAnimations fragmentAnimations = fragment.animations;
            AnimationHolder animationHolder = null;
            int i, j;
            // A missing animations object reads as transit 0 here and as id 0 below.
            if (fragmentAnimations == null) {
                j = 0;
            } else {
                j = fragmentAnimations.transit;
            }
            if (isPop) {
                if (finalState != 0) {
                    if (fragmentAnimations != null) {
                        i = fragmentAnimations.popEnter;
                    } else {
                        i = 0;
                    }
                } else if (fragmentAnimations != null) {
                    i = fragmentAnimations.popExit;
                } else {
                    i = 0;
                }
            } else if (finalState != 0) {
                if (fragmentAnimations != null) {
                    i = fragmentAnimations.enter;
                } else {
                    i = 0;
                }
            } else if (fragmentAnimations != null) {
                i = fragmentAnimations.exit;
            } else {
                i = 0;
            }
            // Runs only after i and j have been copied out, so clearing the fragment's values does
            // not change this choice.
            fragment.setAnimations(0, 0, 0, 0);
            ViewGroup container = fragment.containerView;
            // The visible-removing tag is cleared whenever it is present, whether or not an
            // animation is found.
            if (container != null && container.getTag(FragmentViewIds.visible_removing_fragment_view_tag) != null) {
                fragment.containerView.setTag(FragmentViewIds.visible_removing_fragment_view_tag, null);
            }
            ViewGroup container2 = fragment.containerView;
            loading:
            if (container2 == null || container2.getLayoutTransition() == null) {
                // The transit code is used only when no explicit id was set. For example, with
                // isPop false, finalState 1, enter 0 and transit 4097, i becomes
                // fragment_open_enter. Codes 4100 and 8197 resolve theme attributes, and any other
                // nonzero code gives -1.
                if (i == 0 && j != 0) {
                    if (j != 4097) {
                        if (j != 8194) {
                            if (j != 8197) {
                                if (j != 4099) {
                                    if (j != 4100) {
                                        i = -1;
                                    } else if (finalState != 0) {
                                        i = ListUtils.resolveAttr(context, android.R.attr.activityOpenEnterAnimation);
                                    } else {
                                        i = ListUtils.resolveAttr(context, android.R.attr.activityOpenExitAnimation);
                                    }
                                } else if (finalState != 0) {
                                    i = FragmentAnimators.fragment_fade_enter;
                                } else {
                                    i = FragmentAnimators.fragment_fade_exit;
                                }
                            } else if (finalState != 0) {
                                i = ListUtils.resolveAttr(context, android.R.attr.activityCloseEnterAnimation);
                            } else {
                                i = ListUtils.resolveAttr(context, android.R.attr.activityCloseExitAnimation);
                            }
                        } else if (finalState != 0) {
                            i = FragmentAnimators.fragment_close_enter;
                        } else {
                            i = FragmentAnimators.fragment_close_exit;
                        }
                    } else if (finalState != 0) {
                        i = FragmentAnimators.fragment_open_enter;
                    } else {
                        i = FragmentAnimators.fragment_open_exit;
                    }
                }
                // An id of 0 means no animation, so animationHolder stays null.
                if (i == 0) {
                    ;
                } else {
                    // Resources of type anim are tried as a view Animation first.
                    // NotFoundException propagates; other runtime failures fall through to the
                    // animator attempt.
                    boolean resourceTypeNameString = "anim".equals(context.getResources().getResourceTypeName(i));
                    if (resourceTypeNameString) {
                        try {
                            Animation animation = AnimationUtils.loadAnimation(context, i);
                            if (animation != null) {
                                animationHolder = new AnimationHolder(animation, (byte) 29, false);
                            }
                            // A completed Animation load skips the animator attempt, even when
                            // loadAnimation returned null.
                            break loading;
                        } catch (Resources.NotFoundException e) {
                            throw e;
                        } catch (RuntimeException e) {
                            // Fall back to loading the resource as an animator
                        }
                    }
                    try {
                        Animator animator = AnimatorInflater.loadAnimator(context, i);
                        if (animator == null) {
                            ;
                        } else {
                            animationHolder = new AnimationHolder(animator);
                        }
                    } catch (RuntimeException e) {
                        // For an anim resource both attempts have now failed, so the animator
                        // error is rethrown. For other types, the Animation loader is tried last
                        // and its exceptions propagate.
                        if (resourceTypeNameString) {
                            throw e;
                        } else {
                            Animation animation = AnimationUtils.loadAnimation(context, i);
                            if (animation != null) {
                                animationHolder = new AnimationHolder(animation, (byte) 29, false);
                            }
                        }
                    }
                }
            }
            cachedAnimation = animationHolder;
            loaded = true;
            return animationHolder;
        }
    }
}
