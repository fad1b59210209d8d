package com.lanlalix.park.base;

/**
 * A fragment whose lazyLoad runs once for its view, the first time the page is shown (resumed).
 * In a ViewPager this needs an adapter that resumes only the current page (see
 * MainFragmentAdapter), so pages kept alive off screen load nothing until they are selected.
 */
public abstract class LazyLoadFragment extends BaseFragment {

    private boolean isLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        // main() has run in onViewCreated by now, so lazyLoad can use what it built.
        if (!isLoaded && getView() != null) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view starts empty, so it loads again when it is next shown.
        isLoaded = false;
    }

    protected void lazyLoad() {
    }
}
