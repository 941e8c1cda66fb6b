package cn.brisaria.KeyEvent;

import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HVArrangement;

/**
 * A non-visible extension that listens for key presses on one visible layout and raises them as
 * blocks. It also exposes the platform key-code constants as read-only properties, so blocks can
 * compare the reported KeyCode against a name instead of a bare number. No event fires until
 * Arrangement has bound a layout, and only key events that reach that layout are reported. Each
 * constant property returns a Java compile-time constant, so its value is fixed when this class is
 * built and does not depend on the device it runs on.
 */
@DesignerComponent(
        version = 1,
        description = "This is an extended component that handles keyboard events. It contains nearly 300 key constants and supports various keyboard events. You can also customize your own custom keyboard events based on the onKey method. The events in this extension can be used as a monitor for an Android TV remote control, a Bluetooth keyboard, or an OTG USB keyboard." +
                "Before using, call the Arrangement property to bind a layout." +
                "\n" +
                "这是一个处理键盘事件的拓展组件," +
                "包含将近300个按键常量，支持各种键盘事件，还可以根据onKey方法定制自己的自定义键盘事件，这个拓展中的事件可以被用作AndroidTV遥控器的监听，也可以使用蓝牙键盘或者OTG USB键盘" +
                "在使用之前请先调用Arrangement属性绑定一个可视的布局"
        ,
        iconName = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAKTWlDQ1BQaG90b3Nob3AgSUNDIHByb2ZpbGUAAHjanVN3WJP3Fj7f92UPVkLY8LGXbIEAIiOsCMgQWaIQkgBhhBASQMWFiApWFBURnEhVxILVCkidiOKgKLhnQYqIWotVXDjuH9yntX167+3t+9f7vOec5/zOec8PgBESJpHmomoAOVKFPDrYH49PSMTJvYACFUjgBCAQ5svCZwXFAADwA3l4fnSwP/wBr28AAgBw1S4kEsfh/4O6UCZXACCRAOAiEucLAZBSAMguVMgUAMgYALBTs2QKAJQAAGx5fEIiAKoNAOz0ST4FANipk9wXANiiHKkIAI0BAJkoRyQCQLsAYFWBUiwCwMIAoKxAIi4EwK4BgFm2MkcCgL0FAHaOWJAPQGAAgJlCLMwAIDgCAEMeE80DIEwDoDDSv+CpX3CFuEgBAMDLlc2XS9IzFLiV0Bp38vDg4iHiwmyxQmEXKRBmCeQinJebIxNI5wNMzgwAABr50cH+OD+Q5+bk4eZm52zv9MWi/mvwbyI+IfHf/ryMAgQAEE7P79pf5eXWA3DHAbB1v2upWwDaVgBo3/ldM9sJoFoK0Hr5i3k4/EAenqFQyDwdHAoLC+0lYqG9MOOLPv8z4W/gi372/EAe/tt68ABxmkCZrcCjg/1xYW52rlKO58sEQjFu9+cj/seFf/2OKdHiNLFcLBWK8ViJuFAiTcd5uVKRRCHJleIS6X8y8R+W/QmTdw0ArIZPwE62B7XLbMB+7gECiw5Y0nYAQH7zLYwaC5EAEGc0Mnn3AACTv/mPQCsBAM2XpOMAALzoGFyolBdMxggAAESggSqwQQcMwRSswA6cwR28wBcCYQZEQAwkwDwQQgbkgBwKoRiWQRlUwDrYBLWwAxqgEZrhELTBMTgN5+ASXIHrcBcGYBiewhi8hgkEQcgIE2EhOogRYo7YIs4IF5mOBCJhSDSSgKQg6YgUUSLFyHKkAqlCapFdSCPyLXIUOY1cQPqQ28ggMor8irxHMZSBslED1AJ1QLmoHxqKxqBz0XQ0D12AlqJr0Rq0Hj2AtqKn0UvodXQAfYqOY4DRMQ5mjNlhXIyHRWCJWBomxxZj5Vg1Vo81Yx1YN3YVG8CeYe8IJAKLgBPsCF6EEMJsgpCQR1hMWEOoJewjtBK6CFcJg4Qxwicik6hPtCV6EvnEeGI6sZBYRqwm7iEeIZ4lXicOE1+TSCQOyZLkTgohJZAySQtJa0jbSC2kU6Q+0hBpnEwm65Btyd7kCLKArCCXkbeQD5BPkvvJw+S3FDrFiOJMCaIkUqSUEko1ZT/lBKWfMkKZoKpRzame1AiqiDqfWkltoHZQL1OHqRM0dZolzZsWQ8ukLaPV0JppZ2n3aC/pdLoJ3YMeRZfQl9Jr6Afp5+mD9HcMDYYNg8dIYigZaxl7GacYtxkvmUymBdOXmchUMNcyG5lnmA+Yb1VYKvYqfBWRyhKVOpVWlX6V56pUVXNVP9V5qgtUq1UPq15WfaZGVbNQ46kJ1Bar1akdVbupNq7OUndSj1DPUV+jvl/9gvpjDbKGhUaghkijVGO3xhmNIRbGMmXxWELWclYD6yxrmE1iW7L57Ex2Bfsbdi97TFNDc6pmrGaRZp3mcc0BDsax4PA52ZxKziHODc57LQMtPy2x1mqtZq1+rTfaetq+2mLtcu0W7eva73VwnUCdLJ31Om0693UJuja6UbqFutt1z+o+02PreekJ9cr1Dund0Uf1bfSj9Rfq79bv0R83MDQINpAZbDE4Y/DMkGPoa5hpuNHwhOGoEctoupHEaKPRSaMnuCbuh2fjNXgXPmasbxxirDTeZdxrPGFiaTLbpMSkxeS+Kc2Ua5pmutG003TMzMgs3KzYrMnsjjnVnGueYb7ZvNv8jYWlRZzFSos2i8eW2pZ8ywWWTZb3rJhWPlZ5VvVW16xJ1lzrLOtt1ldsUBtXmwybOpvLtqitm63Edptt3xTiFI8p0in1U27aMez87ArsmuwG7Tn2YfYl9m32zx3MHBId1jt0O3xydHXMdmxwvOuk4TTDqcSpw+lXZxtnoXOd8zUXpkuQyxKXdpcXU22niqdun3rLleUa7rrStdP1o5u7m9yt2W3U3cw9xX2r+00umxvJXcM970H08PdY4nHM452nm6fC85DnL152Xlle+70eT7OcJp7WMG3I28Rb4L3Le2A6Pj1l+s7pAz7GPgKfep+Hvqa+It89viN+1n6Zfgf8nvs7+sv9j/i/4XnyFvFOBWABwQHlAb2BGoGzA2sDHwSZBKUHNQWNBbsGLww+FUIMCQ1ZH3KTb8AX8hv5YzPcZyya0RXKCJ0VWhv6MMwmTB7WEY6GzwjfEH5vpvlM6cy2CIjgR2yIuB9pGZkX+X0UKSoyqi7qUbRTdHF09yzWrORZ+2e9jvGPqYy5O9tqtnJ2Z6xqbFJsY+ybuIC4qriBeIf4RfGXEnQTJAntieTE2MQ9ieNzAudsmjOc5JpUlnRjruXcorkX5unOy553PFk1WZB8OIWYEpeyP+WDIEJQLxhP5aduTR0T8oSbhU9FvqKNolGxt7hKPJLmnVaV9jjdO31D+miGT0Z1xjMJT1IreZEZkrkj801WRNberM/ZcdktOZSclJyjUg1plrQr1zC3KLdPZisrkw3keeZtyhuTh8r35CP5c/PbFWyFTNGjtFKuUA4WTC+oK3hbGFt4uEi9SFrUM99m/ur5IwuCFny9kLBQuLCz2Lh4WfHgIr9FuxYji1MXdy4xXVK6ZHhp8NJ9y2jLspb9UOJYUlXyannc8o5Sg9KlpUMrglc0lamUycturvRauWMVYZVkVe9ql9VbVn8qF5VfrHCsqK74sEa45uJXTl/VfPV5bdra3kq3yu3rSOuk626s91m/r0q9akHV0IbwDa0b8Y3lG19tSt50oXpq9Y7NtM3KzQM1YTXtW8y2rNvyoTaj9nqdf13LVv2tq7e+2Sba1r/dd3vzDoMdFTve75TsvLUreFdrvUV99W7S7oLdjxpiG7q/5n7duEd3T8Wej3ulewf2Re/ranRvbNyvv7+yCW1SNo0eSDpw5ZuAb9qb7Zp3tXBaKg7CQeXBJ9+mfHvjUOihzsPcw83fmX+39QjrSHkr0jq/dawto22gPaG97+iMo50dXh1Hvrf/fu8x42N1xzWPV56gnSg98fnkgpPjp2Snnp1OPz3Umdx590z8mWtdUV29Z0PPnj8XdO5Mt1/3yfPe549d8Lxw9CL3Ytslt0utPa49R35w/eFIr1tv62X3y+1XPK509E3rO9Hv03/6asDVc9f41y5dn3m978bsG7duJt0cuCW69fh29u0XdwruTNxdeo94r/y+2v3qB/oP6n+0/rFlwG3g+GDAYM/DWQ/vDgmHnv6U/9OH4dJHzEfVI0YjjY+dHx8bDRq98mTOk+GnsqcTz8p+Vv9563Or59/94vtLz1j82PAL+YvPv655qfNy76uprzrHI8cfvM55PfGm/K3O233vuO+638e9H5ko/ED+UPPR+mPHp9BP9z7nfP78L/eE8/sl0p8zAAAABmJLR0QA/wD/AP+gvaeTAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAB3RJTUUH4gQWAjkPihX67wAAAzVJREFUOMt1k01sG1UUhe+bN2PPeDL+jR27TqqqJAi5VV2EwwK1EqrDIlIAF5Qsi5AiAQETiR0L5AWbqgtURCpYVV2hrFAwpmGTBaoVBAEaJOyRUqtxsOM6tWfGTv038xiW1QuD9tDIyqH5BBQFm8tdAQEEEAgIjqAjaCjiRDVQQDgnKGiAawVV8yUgJ1Ry4aSSghUnNGlHbQQ5iY4WIAVkTt6E5OgIvqyTBKrIGgsGJnBv/aMt3jeqEbR+Ih/qj3vXnIbh6ZtTBUn6dVtqOfS9orsTKRxIv+8GONMprSN5TfFWeUf78/GCSGYbOcxm/VXOvRLs8lLt5ujc2S0OMsNUvxvrCcvlxr7lsnsnTMZtGlvDqDh4kBcfvlDx4+iHxzjfUnUwoGhCm4mZNXcaNktPvWYVy4FdXotGZz3mT9PiuHyGuGhdyrJO7mm0CgN2hMmJoOHt1MnWzvSLdRhr6cU8Wmw6lGS7M38w8ssufvI9Wcd+k/7PtMSBKoVQcVvXCqfd1pS0PZSrr29SlMbVxqm+bXeRQRYKTb5DkhKRD7WiOHTV3FuKcZPW01iXnSJYKZ48DflzVdMiiKsyEbEOUt7xzWvoZIT5GdU0l6BHhutDIhoyGEnhtuQSFQ8S1BlRl10/0klgkpQCnWeDNsxotqdMbKY7Ra6yX+TiW6PbxcS2LZY5XjZFq/2hAcdPSxaRxHRKZpEUvn0+sVSdqlM5tF1B6jmg8AJFC6mvEEHjzCU3kDs0/ELQ+K3epD/1X6r5xf5bUUQgdW/xRGd9S+4KU+g+wJ3jY8E0ub0DNsL26HV3vTTFH8RnnoEgmNMoTFV3fUD5v38Wo2fQ83MZgW6bRZ7pmA9cOi0SR4xYS2uumZpQqj7fa0ZWbE0/+XIYF6Tc7rBxnYe5eXQeDZTbF+tQ3r+6cvfs+4u5+7bWNKjqPYxvJ+l7eDv9/x5G5sN8dBnNIpg1EqTbV1e/ZXvl9Bi+ycM5mrWo9djd9bqbuLQOE2HS4ndw7+PV6JulaJ6P9KjK5FTWvnZvdXs2T2nbZWYSkkSqa1aXGgjBNhUq/CsBN6KbJZgSpUl8ujeQ6KKaGEwe22TYADRXUVN9fenGJcKZfgwCBkb8pJvP9M1nbyaPR7qPaqxdUxgqdGZ7ZlrgDw9Mm/WjNtG/iFN7fK1bRTdAc8cZIPd1SCL8GEE3hWXMR4c8+9Jm+hYq6IVjd8k3w5clbA34y1LELhTzbe5gyC0EyZSrOdqSLp0mLLzaPpOUwRLuCrCNH+AEIVOjb/bdmXfYTMlZ9lj0NXDsavb9XfWTBMHG0RBDRdtWEbgpkRAWNbgTkFQtIRAyaMaCyWm+DDZ2G38djc3bZu/yqRMXgusnp61zZQ2OdTqqnoZQVYAmWnRlYUMbrnHaS9HUsI7JS4uzDW1kiNsGvQ3yj1WQzN8QmoKFKGa1eOCEz1xcRAcT0hHVPAcqUNBeKR70CUIy6Kbr0H5CvGvQSwcjUd7Y3TO6FxsH3Ozd0f7Kgt9IWY6pGpU0rvbeDv5+5V6s5gCnDWCoF4XaM84qOr2d0BaQQzDG91eG9v+i9XSBZONhvRmRQGNrQM38UVFuh5/Ezw4WaDsj+Zsq2L+bXr9gTk61Ym/QMVBoUcuxDxUXc+PmXqGXB8CIT+tI5cqqGexV/7x3bT1OLUzVUdEtxyoTI4mNz3rRqDv8/wsAaOSu7cLY+JPctUqqG+s0mWcbT5ON6/cm8ztpBa2PoX+4l6iNkjhgyS9uUm0L/XN1ZJoz7QVMg9q0+hKt5iqnL9oZQ8v1AWsMBwOjFLXZr/d8bKt0ijnsfLI9vbeh2LSL8+o6pCW3RRl9Wt7MBSTXb1E1Kr7KL7abLN9V1IzbXUw+b3nFrBJkxNmcMxhCMv5mn3A3L2lE2Bp3Ccp4akhBm47DAQZbNSUolTbY2v2p3d81XKonHAHiZ1Jpdj0KyvDiGOqGsCqObfoVmuYBPMLLkYlVWybSVmQlb6xHgSfcbwRVpYhF6S8K6NjkfvU4QASmjZeNcHmOsF0G/V9gH91Egrm2umT+6rMFx3PZ+ZbeBzXlpJ1Kovx7XBeiHGhlwFA/drHtQQyjCXgpPSkuOaKn1wxBZb2D9a2tQlgyQiwFM7wOZ+AgxglfYNh2pzCq0Y0/B24Gt3f1dSEC6G8D2JbPKqjr8NJIdP4EPRpDfjH8vNK8qy9DZQ2nnT6Hj1JTrgpTjpjEgLPBGBZshx4bq0x9+ijNp0fpmNfcArfmxLRWx0TlKt/Zf8qtBijNnYM6u+bOQ6JbLqIUyNGN2H58FpxmKT3U8fjRfjKx2tJ8z24u+37rbR7Crwbqzr2UkN4yiZH7tzq9iQz/z1fz2cfvVZzDtbVUa4hP+LC0JGuOrgOP9+ZPdFpbt6XDW4CcyG++A/z92X9yIlxsNw6VyzstNW3xr53fmY/bm8KzTQFjjfPbGvpz9UgP1AzqwGrhuYiHPKzD/w9Mqwn7lX+Z+YdAWPj/p7nT7OOFyLn6yV9TT2mAdWEuWXGt8PB7zIKpTOpKAzGZRyCRo/TbRC1rUSKUj6WqX8i0kRqt0mUd+WiDvbQcjt/vwsjOHOnV5EaWPD8JmcyDYtHmTK3uJr/hLyBrLl1kxMbFuJzz6rgMsr39SdG/rd8ANSnI9HlGt8F9/mF83uuCbIg9cH+uzuNJu7PP0m5tf1rz6GO6e+M2mFc/Qxm9jJmfixaBdf/r/z5PXd3+dk9pzsqKcWVBfV7FfaVvw0vzzIkbiGbVXkFR7S1gJY9G/ezaUNyDZ7sDbmkM5dbTT6LnBo4yhIGfUyXqeMEvvBHcQzZYbjsMVDy7EsL5DCx4M7+7c5sQnl9hz/XJl8fOhX+OkdPXJo6/9sI0dSbTQrhRmPoLE5tJZjmG7lYHKGsI9XdEUufMsm/ujSmBUXXCbAXqsLVmFYKIxuSqUmSZoYo1wSxXXbYsLCYthLzE86ayj/NG/8RR9vDMWNkvn49qUuKpi+H+WJfu7JdxS3G/xU2xeE6zVVBDsU8dHpe7SwDrz0KNVyf+V8b/cbmBeMN3J8ccwqNkzRvztQdk5jxpWbdP3uxL6wnbgpbA+p9eiBqd4qHzlD0mNo3/Y7vKw93W1zc2fAALLbqRAB7AI6mK3eDhmf0mXaKWXIgXqh/YHJbcRsBHMf1q5GwJ4nKsKR5SJ0oMMR2Zg8sp6hYB/qqBDmlu9vfWxpqbbOtjclNcRqgkPEL3ynD8CfH3zs0OBNIhY7p8B6W9S2+cbk3dv3I6gY3jKfBvsJ/C+OrKvVfXJtlc5mpLlbjqvhJ9+3fDq4e6YGbnpyeTyQtlTG8+o9uvmJ8s9m9yupyjZF1hfJHXqjsTvvvfyOZK+8aL7ACrM1sYM5ZSZ1yd/X6LrZLPXVNSVK5Qm+JtXStbYqlTAhY+XRnFtrO+5Q91A6LDQgAAAAASUVORK5CYII=",
        category = ComponentCategory.EXTENSION ,
        nonVisible = true)
@SimpleObject(external = true)
public class KeyEvent extends AndroidNonvisibleComponent {

    // Layout bound by the most recent Arrangement call; null until then. Only Arrangement writes
    // it.
    private ViewGroup vGroup;

    // The container is used only to reach its Form, which the non-visible base class needs; the
    // container itself is not kept.
    public KeyEvent(ComponentContainer container) {
        super(container.$form());
    }

    // Raised once for each ACTION_DOWN event that reaches the bound layout, after onKey has
    // already been raised for the same event. Holding a key makes the platform repeat ACTION_DOWN,
    // so this can fire many times before a single onKeyUp. KeyCode is the platform key code and
    // label is the character printed on the key.
    @SimpleEvent(description = "当按下")
    public void onKeyDown(int KeyCode,String label){
        // The event name string must match this method's name exactly, and the arguments must
        // follow the parameter order, or the block bound to the event receives nothing or the
        // wrong values. If no block handles the event, the call has no effect.
        EventDispatcher.dispatchEvent(this, "onKeyDown", KeyCode,label);
    }

    // Raised from the long-press callback of the listener that Arrangement installs. KeyCode and
    // label mean the same as in onKeyDown.
    @SimpleEvent(description = "当长按")
    public void onKeyLongPress(int KeyCode,String label){
        // The string names this method, under the same rule as onKeyDown.
        EventDispatcher.dispatchEvent(this, "onKeyLongPress", KeyCode,label);
    }

    // Raised once per ACTION_UP event, after onKey for that event. For a held key the order is
    // onKey and onKeyDown repeated, then one onKey with "ACTION_UP" followed by this event.
    @SimpleEvent(description = "当抬起")
    public void onKeyUp(int KeyCode,String label){
        EventDispatcher.dispatchEvent(this, "onKeyUp", KeyCode,label);
    }

    // Raised for every key event that reaches the bound layout, before the more specific onKeyDown
    // or onKeyUp. Action is "ACTION_DOWN", "ACTION_UP", or the text "NULL" for any other action,
    // so blocks should compare against those three strings. "NULL" is a four-letter string, not a
    // null value.
    @SimpleEvent(description = "触发键盘事件")
    public void onKey(int KeyCode,String label,String Action) {
        // Action comes last, after label, matching the parameter order of this method.
        EventDispatcher.dispatchEvent(this, "onKey", KeyCode,label,Action);
    }
    // Binds key listening to the given layout. The layout is made focusable and asked for focus
    // because the platform delivers key events to the focused view; a layout that never gets focus
    // receives no keys, and none of the events fire. A listener on a layout fires only while the
    // layout itself holds focus. If a child such as a text box takes focus later, keys go to that
    // child and these events stop until focus returns. Calling this again with another layout
    // attaches a further listener there and repoints the field, while the earlier layout keeps the
    // listener it was given. A null arrangement throws before anything is attached.
    @SimpleProperty(description = "绑定键盘监听器到该布局")
    public void Arrangement(HVArrangement arrangement) {
        // The cast throws ClassCastException if the arrangement's view is not a ViewGroup.
        vGroup = (ViewGroup)(arrangement.getView());
        // This must come before requestFocus: a view that is not focusable refuses focus, and
        // requestFocus then returns false.
        vGroup.setFocusable(true);
        // Whether focus was granted is not passed on to the blocks. The listener below is attached
        // either way and starts receiving keys whenever the layout gains focus later, for example
        // through directional-pad navigation.
        vGroup.requestFocus();
        // A layout holds one key listener, so a later setOnKeyListener on the same layout replaces
        // this one. For each key event the listener raises onKey first, then hands the event to a
        // callback that raises the action-specific event. The parameter keyCode is the key code.
        vGroup.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, android.view.KeyEvent keyEvent) {
                // Default for actions other than down and up, such as ACTION_MULTIPLE. The switch
                // below overwrites it only for those two.
                String actionString ="NULL";
                //判断事件的类型
                switch (keyEvent.getAction()){
                    // A press, including the repeats produced while a key is held.
                    case android.view.KeyEvent.ACTION_DOWN:
                        actionString = "ACTION_DOWN";
                        break;
                    // A release; it comes once per press sequence.
                    case android.view.KeyEvent.ACTION_UP:
                        actionString = "ACTION_UP";
                        break;
                }
                // getDisplayLabel gives the character printed on the key, or char 0 for keys with
                // no printed label. The label is therefore always a one-character string, and for
                // unlabelled keys it holds char 0 rather than being empty. Letters come back
                // upper-case whatever the shift state. Pressing and releasing a on a keyboard
                // raises onKey(29, "A", "ACTION_DOWN"), onKeyDown(29, "A"), onKey(29, "A",
                // "ACTION_UP"), then onKeyUp(29, "A").
                KeyEvent.this.onKey(keyCode,new Character((char) keyEvent.getDisplayLabel()).toString(),actionString);
                // dispatch routes the event by its action to the matching method of this callback.
                // It runs on the same thread before the listener returns, so the specific event
                // always follows onKey for the same key event. The view's dispatcher state tracks
                // a held key, so its long-press repeat reaches onKeyLongPress.
                keyEvent.dispatch(new android.view.KeyEvent.Callback() {
                    @Override
                    public boolean onKeyDown(int keyCode, android.view.KeyEvent keyEvent) {
                         // Returning true with tracking started lets the dispatcher state report a
                         // long press. The outer listener's own return value is set separately below.
                         KeyEvent.this.onKeyDown(keyCode,new Character((char) keyEvent.getDisplayLabel()).toString());
                        keyEvent.startTracking();
                        return true;
                    }

                    @Override
                    public boolean onKeyLongPress(int keyCode, android.view.KeyEvent keyEvent) {
                        // The label is built the same way as in onKey.
                        KeyEvent.this.onKeyLongPress(keyCode,new Character((char) keyEvent.getDisplayLabel()).toString());
                        return false;
                    }

                    @Override
                    public boolean onKeyUp(int keyCode, android.view.KeyEvent keyEvent) {
                        // Raised for each release; the label is built as in onKey.
                        KeyEvent.this.onKeyUp(keyCode,new Character((char) keyEvent.getDisplayLabel()).toString());
                        return false;
                    }

                    // ACTION_MULTIPLE carries a repeat count in count, and no block receives it.
                    // Returning false leaves the event unhandled by this callback.
                    @Override
                    public boolean onKeyMultiple(int keyCode, int count, android.view.KeyEvent keyEvent) {
                        return false;
                    }
                }, view.getKeyDispatcherState(), view);
                // Returning false leaves the event unconsumed, so the platform's default handling
                // still runs after the blocks: Back still reaches the screen's own back handling,
                // and volume keys still change the volume. Directional and Tab keys that are not
                // consumed also move focus, which can take focus off this layout and stop further
                // events.
                return false;
            }
        });
    }

    // Digits 0 to 9 on the top row have consecutive codes 7 to 16, so KeyCode minus 7 gives the
    // digit: '5' reports 12. The numeric keypad uses separate codes; see KEYCODE_NUMPAD_0.
    @SimpleProperty(description = " Key code constant: '0' key. /按按键码常量")
    public int KEYCODE_0 () {
        return android.view.KeyEvent.KEYCODE_0;
    }

    @SimpleProperty(description = " Key code constant: '1' key. /按按键码常量")
    public int KEYCODE_1 () {
        return android.view.KeyEvent.KEYCODE_1;
    }

    /**
     * Key code constant: '11' key.
     */
    @SimpleProperty(description = " Key code constant: '11' key. /按按键码常量")
    public int KEYCODE_11 () {
        // This is a single key whose code is 227, not two presses of '1'. Typing 1 twice reports
        // code 8 twice. Properties are listed by name, which is why this one sits between '1' and
        // '2'; the order has no effect on the values.
        return android.view.KeyEvent.KEYCODE_11;
    }

    /**
     * Key code constant: '12' key.
     */
    @SimpleProperty(description = " Key code constant: '12' key. /按按键码常量")
    public int KEYCODE_12 () {
        // Code 228. Like KEYCODE_11, this is one key, not '1' followed by '2'.
        return android.view.KeyEvent.KEYCODE_12;
    }

    @SimpleProperty(description = " Key code constant: '2' key. /按按键码常量")
    public int KEYCODE_2 () {
        return android.view.KeyEvent.KEYCODE_2;
    }

    @SimpleProperty(description = " Key code constant: '3' key. /按按键码常量")
    public int KEYCODE_3 () {
        return android.view.KeyEvent.KEYCODE_3;
    }

    /**
     * Key code constant: 3D Mode key.
     * Toggles the display between 2D and 3D mode.
     */
    @SimpleProperty(description = " Key code constant: 3D Mode key.Toggles the display between 2D and 3D mode. /按键码常量：3D模式键。切换显示")
    public int KEYCODE_3D_MODE () {
        return android.view.KeyEvent.KEYCODE_3D_MODE;
    }

    @SimpleProperty(description = " Key code constant: '4' key. /按按键码常量")
    public int KEYCODE_4 () {
        return android.view.KeyEvent.KEYCODE_4;
    }

    @SimpleProperty(description = " Key code constant: '5' key. /按按键码常量")
    public int KEYCODE_5 () {
        return android.view.KeyEvent.KEYCODE_5;
    }

    @SimpleProperty(description = " Key code constant: '6' key. /按按键码常量")
    public int KEYCODE_6 () {
        return android.view.KeyEvent.KEYCODE_6;
    }

    @SimpleProperty(description = " Key code constant: '7' key. /按按键码常量")
    public int KEYCODE_7 () {
        return android.view.KeyEvent.KEYCODE_7;
    }

    @SimpleProperty(description = " Key code constant: '8' key. /按按键码常量")
    public int KEYCODE_8 () {
        return android.view.KeyEvent.KEYCODE_8;
    }

    @SimpleProperty(description = " Key code constant: '9' key. /按按键码常量")
    public int KEYCODE_9 () {
        return android.view.KeyEvent.KEYCODE_9;
    }

    /**
     * Key code constant: 'A' key.
     */
    @SimpleProperty(description = " Key code constant: 'A' key. /按按键码常量")
    public int KEYCODE_A () {
        // Letters A to Z have consecutive codes 29 to 54, so KeyCode minus 29 gives the letter's
        // position from zero: 'M' reports 41. Upper and lower case report the same code; Shift
        // arrives as its own events.
        return android.view.KeyEvent.KEYCODE_A;
    }

    /**
     * Key code constant: Left Alt modifier key.
     */
    @SimpleProperty(description = " Key code constant: Left Alt modifier key. /按键码常量：左")
    public int KEYCODE_ALT_LEFT () {
        // Modifier keys arrive as their own down and up events. The listener passes no meta state,
        // so Alt+A reaches the blocks as 57 down, 29 down, 29 up, 57 up, and blocks have to track
        // which modifiers are held themselves.
        return android.view.KeyEvent.KEYCODE_ALT_LEFT;
    }

    /**
     * Key code constant: Right Alt modifier key.
     */
    @SimpleProperty(description = " Key code constant: Right Alt modifier key. /按键码常量：右")
    public int KEYCODE_ALT_RIGHT () {
        // Right Alt is 58, distinct from left Alt's 57, so a check for "Alt held" has to accept
        // both codes.
        return android.view.KeyEvent.KEYCODE_ALT_RIGHT;
    }

    /**
     * Key code constant: ''' (apostrophe) key.
     */
    @SimpleProperty(description = " Key code constant: ''' (apostrophe) key. /按按键码常量量：")
    public int KEYCODE_APOSTROPHE () {
        return android.view.KeyEvent.KEYCODE_APOSTROPHE;
    }

    /**
     * Key code constant: App switch key.
     * Should bring up the application switcher dialog.
     */
    @SimpleProperty(description = " Key code constant: App switch key.Should bring up the application switcher dialog. /按键码常量：应用程序切换键")
    public int KEYCODE_APP_SWITCH () {
        return android.view.KeyEvent.KEYCODE_APP_SWITCH;
    }

    /**
     * Key code constant: Assist key.
     * Launches the global assist activity.  Not delivered to applications.
     */
    @SimpleProperty(description = " Key code constant: Assist key.Launches the global assist activity.Not delivered to applications. /按键码常量：辅助密钥。启动全局辅")
    public int KEYCODE_ASSIST () {
        return android.view.KeyEvent.KEYCODE_ASSIST;
    }

    /**
     * Key code constant: '@' key.
     */
    @SimpleProperty(description = " Key code constant: '@' key. /关键代码常" )
    public int KEYCODE_AT () {
        // '@' has its own code, 77, sent by keyboards with a dedicated '@' key. On a US-layout
        // keyboard '@' is typed as Shift+2 and reports SHIFT and '2' (9) instead.
        return android.view.KeyEvent.KEYCODE_AT;
    }

    /**
     * Key code constant: AV Receiver input key.
     * On TV remotes, switches the input mode on an external AV Receiver.
     */
    @SimpleProperty(description = " Key code constant: AV Receiver input key.On TV remotes, switches the input mode on an external AV Receiver. /按按键码常量：AV接收机输入键。在电视遥控")
    public int KEYCODE_AVR_INPUT () {
        return android.view.KeyEvent.KEYCODE_AVR_INPUT;
    }

    /**
     * Key code constant: AV Receiver power key.
     * On TV remotes, toggles the power on an external AV Receiver.
     */
    @SimpleProperty(description = " Key code constant: AV Receiver power key.On TV remotes, toggles the power on an external AV Receiver. /按按键码常量：AV接收机电源键。在电视遥")
    public int KEYCODE_AVR_POWER () {
        return android.view.KeyEvent.KEYCODE_AVR_POWER;
    }

    /**
     * Key code constant: 'B' key.
     */
    @SimpleProperty(description = " Key code constant: 'B' key. /关键代码常")
    public int KEYCODE_B () {
        return android.view.KeyEvent.KEYCODE_B;
    }

    /**
     * Key code constant: Back key.
     */
    @SimpleProperty(description = " Key code constant: Back key. /按键码常量：")
    public int KEYCODE_BACK () {
        // Code 4. Because the listener does not consume the event, pressing Back raises the blocks
        // and then the screen's normal back handling still runs.
        return android.view.KeyEvent.KEYCODE_BACK;
    }

    /**
     * Key code constant: '' key.
     */
    @SimpleProperty(description = " Key code constant: '' key. /按键码常量：")
    public int KEYCODE_BACKSLASH () {
        return android.view.KeyEvent.KEYCODE_BACKSLASH;
    }

    /**
     * Key code constant: Bookmark key.
     * On some TV remotes, bookmarks content or web pages.
     */
    @SimpleProperty(description = " Key code constant: Bookmark key.On some TV remotes, bookmarks content or web pages. /按键码常量：书签键。在一些电视遥")
    public int KEYCODE_BOOKMARK () {
        return android.view.KeyEvent.KEYCODE_BOOKMARK;
    }

    /**
     * Key code constant: BreakPause key.
     */
    @SimpleProperty(description = " Key code constant: BreakPause key." +
            " /关键代码常数")
    public int KEYCODE_BREAK () {
        return android.view.KeyEvent.KEYCODE_BREAK;
    }

    /**
     * Key code constant: Brightness Down key.
     * Adjusts the screen brightness down.
     */
    @SimpleProperty(description = " Key code constant: Brightness Down key." +
            "Adjusts the screen brightness down. " +
            "/关键代码常数：亮度下降键。")
    public int KEYCODE_BRIGHTNESS_DOWN () {
        return android.view.KeyEvent.KEYCODE_BRIGHTNESS_DOWN;
    }

    /**
     * Key code constant: Brightness Up key.
     * Adjusts the screen brightness up.
     */
    @SimpleProperty(description = " Key code constant: Brightness Up key.Adjusts the screen brightness up. " +
            "/按按键码常量：亮度上升键。")
    public int KEYCODE_BRIGHTNESS_UP () {
        return android.view.KeyEvent.KEYCODE_BRIGHTNESS_UP;
    }

    /**
     * Key code constant: Generic Game Pad Button #1.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #1./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_1 () {
        // Game pad buttons 1 to 16 are consecutive, 188 to 203, so KeyCode minus 187 gives the
        // button number: button 10 reports 197. Because the properties are listed by name, 10 to
        // 16 sit before 2.
        return android.view.KeyEvent.KEYCODE_BUTTON_1;
    }

    /**
     * Key code constant: Generic Game Pad Button #10.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #10./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_10 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_10;
    }

    /**
     * Key code constant: Generic Game Pad Button #11.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #11./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_11 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_11;
    }

    /**
     * Key code constant: Generic Game Pad Button #12.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #12./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_12 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_12;
    }

    /**
     * Key code constant: Generic Game Pad Button #13.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #13./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_13 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_13;
    }

    /**
     * Key code constant: Generic Game Pad Button #14.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #14./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_14 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_14;
    }

    /**
     * Key code constant: Generic Game Pad Button #15.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #15./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_15 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_15;
    }

    /**
     * Key code constant: Generic Game Pad Button #16.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #16./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_16 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_16;
    }

    /**
     * Key code constant: Generic Game Pad Button #2.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #2./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_2 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_2;
    }

    /**
     * Key code constant: Generic Game Pad Button #3.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #3./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_3 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_3;
    }

    /**
     * Key code constant: Generic Game Pad Button #4.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #4./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_4 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_4;
    }

    /**
     * Key code constant: Generic Game Pad Button #5.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #5./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_5 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_5;
    }

    /**
     * Key code constant: Generic Game Pad Button #6.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #6./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_6 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_6;
    }

    /**
     * Key code constant: Generic Game Pad Button #7.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #7./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_7 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_7;
    }

    /**
     * Key code constant: Generic Game Pad Button #8.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #8./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_8 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_8;
    }

    /**
     * Key code constant: Generic Game Pad Button #9.
     */
    @SimpleProperty(description = " Key code constant: Generic Game Pad Button #9./" +
            "按按键码常量：通用")
    public int KEYCODE_BUTTON_9 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_9;
    }
    /**
     * Key code constant: A Button key.
     * On a game controller, the A button should be either the button labeled A
     * or the first button on the bottom row of controller buttons.
     */
    @SimpleProperty(description = "switch char-sets (Kanji,Katakana) Key code constant: A Button key.On a game controller, the" +
            " A button should be either the button labeled Aor the first" +
            " button on the bottom row of controller buttons." +
            " /开关字符集（汉字、片假名）键代码常量：一个按钮键。" +
            "在游戏控制器上，A")
    public int KEYCODE_BUTTON_A () {
        // The lettered, shoulder and thumb buttons run 96 to 110: A 96, B 97, C 98, X 99, Y 100, Z
        // 101, L1 102, R1 103, L2 104, R2 105, left thumb 106, right thumb 107, Start 108, Select
        // 109, Mode 110.
        return android.view.KeyEvent.KEYCODE_BUTTON_A;
    }

    /**
     * Key code constant: B Button key.
     * On a game controller, the B button should be either the button labeled B
     * or the second button on the bottom row of controller buttons.
     */
    @SimpleProperty(description = " Key code constant: B Button key.On a game controller, the B button should be either the button labeled Bor the second button on the bottom row of controller buttons. /按键码常量：B按键。在游戏控制器上，B按钮应该是Bor的按钮，在控")
    public int KEYCODE_BUTTON_B () {
        return android.view.KeyEvent.KEYCODE_BUTTON_B;
    }

    /**
     * Key code constant: C Button key.
     * On a game controller, the C button should be either the button labeled C
     * or the third button on the bottom row of controller buttons.
     */
    @SimpleProperty(description = " Key code constant: C Button key.On a game controller, the C button should be either the button labeled Cor the third button on the bottom row of controller buttons. /关键代码常数：C按钮键。在游戏控制器上，C按钮应该是在控制器")
    public int KEYCODE_BUTTON_C () {
        return android.view.KeyEvent.KEYCODE_BUTTON_C;
    }

    /**
     * Key code constant: L1 Button key.
     * On a game controller, the L1 button should be either the button labeled L1 (or L)
     * or the top left trigger button.
     */
    @SimpleProperty(description = " Key code constant: L1 Button key.On a game controller, the L1 button should be either the button labeled L1 (or L)or the top left trigger button. /按键码常量：L1按钮键。在游戏控制器上，L1按钮应该是L1（或")
    public int KEYCODE_BUTTON_L1 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_L1;
    }

    /**
     * Key code constant: L2 Button key.
     * On a game controller, the L2 button should be either the button labeled L2
     * or the bottom left trigger button.
     */
    @SimpleProperty(description = " Key code constant: L2 Button key.On a game controller, the L2 button should be either the button labeled L2or the bottom left trigger button. /按键码常量：L2按钮键。在游戏控制器上，L2按钮应该是L2或")
    public int KEYCODE_BUTTON_L2 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_L2;
    }

    /**
     * Key code constant: Mode Button key.
     * On a game controller, the button labeled Mode.
     */
    @SimpleProperty(description = " Key code constant: Mode Button key.On a game controller, the button labeled Mode. " +
            "/按键代码常量：模式按钮按键。")
    public int KEYCODE_BUTTON_MODE () {
        return android.view.KeyEvent.KEYCODE_BUTTON_MODE;
    }

    /**
     * Key code constant: R1 Button key.
     * On a game controller, the R1 button should be either the button labeled R1 (or R)
     * or the top right trigger button.
     */
    @SimpleProperty(description = " Key code constant: R1 Button key.On a game controller, the R1 button should be either the button labeled R1 (or R)or the top right trigger button. /按键码常量：R1按钮键。在游戏控制器上，R1按钮应该是标记" +
            "")
    public int KEYCODE_BUTTON_R1 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_R1;
    }

    /**
     * Key code constant: R2 Button key.
     * On a game controller, the R2 button should be either the button labeled R2
     * or the bottom right trigger button.
     */
    @SimpleProperty(description = " Key code constant: R2 Button key.On a game controller, the R2 button should be either the button labeled R2or the bottom right trigger button. /按键码常量：R2按钮键。在游戏控制器上，R2按钮应该是标有" +
            "")
    public int KEYCODE_BUTTON_R2 () {
        return android.view.KeyEvent.KEYCODE_BUTTON_R2;
    }

    /**
     * Key code constant: Select Button key.
     * On a game controller, the button labeled Select.
     */
    @SimpleProperty(description = " Key code constant: Select Button key.On a game controller, the button labeled Select. /按键码常量：选择按键。在游戏控制")
    public int KEYCODE_BUTTON_SELECT () {
        return android.view.KeyEvent.KEYCODE_BUTTON_SELECT;
    }

    /**
     * Key code constant: Start Button key.
     * On a game controller, the button labeled Start.
     */
    @SimpleProperty(description = " Key code constant: Start Button key.On a game controller, the button labeled Start. /按键码常量：开始按钮键。在游戏控")
    public int KEYCODE_BUTTON_START () {
        return android.view.KeyEvent.KEYCODE_BUTTON_START;
    }

    /**
     * Key code constant: Left Thumb Button key.
     * On a game controller, the left thumb button indicates that the left (or only)
     * joystick is pressed.
     */
    @SimpleProperty(description = " Key code constant: Left Thumb Button key.On a game controller, the left thumb button indicates that the left (or only)joystick is pressed. /按键码常量：左拇指按钮键。在游戏控制器上，左拇指按")
    public int KEYCODE_BUTTON_THUMBL () {
        return android.view.KeyEvent.KEYCODE_BUTTON_THUMBL;
    }

    /**
     * Key code constant: Right Thumb Button key.
     * On a game controller, the right thumb button indicates that the right
     * joystick is pressed.
     */
    @SimpleProperty(description = " Key code constant: Right Thumb Button key.On a game controller, the right thumb button indicates that the rightjoystick is pressed. /按键码常量：右拇指按钮键。在游戏控制器上，右拇指" +
            "")
    public int KEYCODE_BUTTON_THUMBR () {
        return android.view.KeyEvent.KEYCODE_BUTTON_THUMBR;
    }

    /**
     * Key code constant: X Button key.
     * On a game controller, the X button should be either the button labeled X
     * or the first button on the upper row of controller buttons.
     */
    @SimpleProperty(description = " Key code constant: X Button key.On a game controller, the X button should be either the button labeled Xor the first button on the upper row of controller buttons. /关键代码常数：X按钮键。在游戏控制器上，X按钮应该是XOR按钮，" +
            "")
    public int KEYCODE_BUTTON_X () {
        return android.view.KeyEvent.KEYCODE_BUTTON_X;
    }

    /**
     * Key code constant: Y Button key.
     * On a game controller, the Y button should be either the button labeled Y
     * or the second button on the upper row of controller buttons.
     */
    @SimpleProperty(description = " Key code constant: Y Button key.On a game controller, the Y button should be either the button labeled Yor the second button on the upper row of controller buttons. /按键码常量：Y按钮键。在游戏控制器上，Y按钮应该是YOR按钮，上面" +
            "")
    public int KEYCODE_BUTTON_Y () {
        return android.view.KeyEvent.KEYCODE_BUTTON_Y;
    }

    /**
     * Key code constant: Z Button key.
     * On a game controller, the Z button should be either the button labeled Z
     * or the third button on the upper row of controller buttons.
     */
    @SimpleProperty(description = " Key code constant: Z Button key.On a game controller, the Z button should be either the button labeled Zor the third button on the upper row of controller buttons. /按键码常量：Z按钮键。在游戏控制器上，Z按钮应该是ZOR的按钮，在" +
            "")
    public int KEYCODE_BUTTON_Z () {
        return android.view.KeyEvent.KEYCODE_BUTTON_Z;
    }

    /**
     * Key code constant: 'C' key.
     */
    @SimpleProperty(description = " Key code constant: 'C' key. /关键代码常" )
    public int KEYCODE_C () {
        return android.view.KeyEvent.KEYCODE_C;
    }

    /**
     * Key code constant: Calculator special function key.
     * Used to launch a calculator application.
     */
    @SimpleProperty(description = " Key code constant: Calculator special function key.Used to launch a calculator application. /关键代码常数：计算器专用功能键.用" +
            "")
    public int KEYCODE_CALCULATOR () {
        return android.view.KeyEvent.KEYCODE_CALCULATOR;
    }

    /**
     * Key code constant: Calendar special function key.
     * Used to launch a calendar application.
     */
    @SimpleProperty(description = " Key code constant: Calendar special function key.Used to launch a calendar application. /按键代码常量：日历特殊功能键。")
    public int KEYCODE_CALENDAR () {
        return android.view.KeyEvent.KEYCODE_CALENDAR;
    }

    /**
     * Key code constant: Call key.
     */
    @SimpleProperty(description = " Key code constant: Call key. /按键码常量：")
    public int KEYCODE_CALL () {
        return android.view.KeyEvent.KEYCODE_CALL;
    }

    /**
     * Key code constant: Camera key.
     * Used to launch a camera application or take pictures.
     */
    @SimpleProperty(description = " Key code constant: Camera key.Used to launch a camera application or take pictures. /按按键码常量：相机按键。用于启动")
    public int KEYCODE_CAMERA () {
        return android.view.KeyEvent.KEYCODE_CAMERA;
    }

    /**
     * Key code constant: Caps Lock key.
     */
    @SimpleProperty(description = " Key code constant: Caps Lock key. /按按键码常量：")
    public int KEYCODE_CAPS_LOCK () {
        return android.view.KeyEvent.KEYCODE_CAPS_LOCK;
    }

    /**
     * Key code constant: Toggle captions key.
     * Switches the mode for closed-captioning text, for example during television shows.
     */
    @SimpleProperty(description = " Key code constant: Toggle captions key.Switches the mode for closed-captioning text, for example during television shows. /按键代码常量：切换字幕键。切换模式为封闭字")
    public int KEYCODE_CAPTIONS () {
        return android.view.KeyEvent.KEYCODE_CAPTIONS;
    }

    /**
     * Key code constant: Channel down key.
     * On TV remotes, decrements the television channel.
     */
    @SimpleProperty(description = " Key code constant: Channel down key.On TV remotes, decrements the television channel. /按按键码常量：频道下行键。在电视")
    public int KEYCODE_CHANNEL_DOWN () {
        return android.view.KeyEvent.KEYCODE_CHANNEL_DOWN;
    }

    /**
     * Key code constant: Channel up key.
     * On TV remotes, increments the television channel.
     */
    @SimpleProperty(description = " Key code constant: Channel up key.On TV remotes, increments the television channel. /按按键码常量：频道上升键。在电视")
    public int KEYCODE_CHANNEL_UP () {
        return android.view.KeyEvent.KEYCODE_CHANNEL_UP;
    }

    /**
     * Key code constant: Clear key.
     */
    @SimpleProperty(description = " Key code constant: Clear key. /按键码常量：清")
    public int KEYCODE_CLEAR () {
        return android.view.KeyEvent.KEYCODE_CLEAR;
    }

    /**
     * Key code constant: ',' key.
     */
    @SimpleProperty(description = " Key code constant: ',' key. /按按键码常量")
    public int KEYCODE_COMMA () {
        // Punctuation on the main keyboard: comma 55, period 56, grave 68, minus 69, equals 70,
        // left bracket 71, right bracket 72, backslash 73, semicolon 74, apostrophe 75, slash 76.
        // Shifted symbols such as ':' or '?' have no code of their own; they arrive as SHIFT plus
        // the unshifted key.
        return android.view.KeyEvent.KEYCODE_COMMA;
    }

    /**
     * Key code constant: Contacts special function key.
     * Used to launch an address book application.
     */
    @SimpleProperty(description = " Key code constant: Contacts special function key.Used to launch an address book application. /按键码常量：触点特殊功能键。用于启")
    public int KEYCODE_CONTACTS () {
        return android.view.KeyEvent.KEYCODE_CONTACTS;
    }

    /**
     * Key code constant: Left Control modifier key.
     */
    @SimpleProperty(description = " Key code constant: Left Control modifier key. /按按键码常量量：左")
    public int KEYCODE_CTRL_LEFT () {
        // Left Control is 113 and right Control 114, far from Alt's 57 and 58 and Shift's 59 and
        // 60, so modifiers cannot be matched with a single range check.
        return android.view.KeyEvent.KEYCODE_CTRL_LEFT;
    }

    /**
     * Key code constant: Right Control modifier key.
     */
    @SimpleProperty(description = " Key code constant: Right Control modifier key. /按键码常量：右")
    public int KEYCODE_CTRL_RIGHT () {
        return android.view.KeyEvent.KEYCODE_CTRL_RIGHT;
    }

    /**
     * Key code constant: 'D' key.
     */
    @SimpleProperty(description = " Key code constant: 'D' key. /关键代码常" )
    public int KEYCODE_D () {
        return android.view.KeyEvent.KEYCODE_D;
    }

    /**
     * Key code constant: Backspace key.
     * Deletes characters before the insertion point, unlike {@link #KEYCODE_FORWARD_DEL}.
     */
    @SimpleProperty(description = " Key code constant: Backspace key.Deletes characters before the insertion point, unlike {@link #KEYCODE_FORWARD_DEL}. /键代码常量：退格键。在插入点之前删除字符")
    public int KEYCODE_DEL () {
        // Code 67, the key usually labelled Backspace. The key labelled Delete on full keyboards
        // reports KEYCODE_FORWARD_DEL, 112.
        return android.view.KeyEvent.KEYCODE_DEL;
    }

    /**
     * Key code constant: Directional Pad Center key.
     * May also be synthesized from trackball motions.
     */
    @SimpleProperty(description = " Key code constant: Directional Pad Center key.May also be synthesized from trackball motions. /按键码常量：方向盘中心键，也可由轨")
    public int KEYCODE_DPAD_CENTER () {
        // The directional pad runs Up 19, Down 20, Left 21, Right 22, Center 23, and on TV remotes
        // the OK button usually reports Center. Because the listener does not consume these keys,
        // the platform also uses them to move focus, which can leave the bound layout and stop
        // further events.
        return android.view.KeyEvent.KEYCODE_DPAD_CENTER;
    }

    /**
     * Key code constant: Directional Pad Down key.
     * May also be synthesized from trackball motions.
     */
    @SimpleProperty(description = " Key code constant: Directional Pad Down key.May also be synthesized from trackball motions. /按键码常量：方向键向下键。也可以由")
    public int KEYCODE_DPAD_DOWN () {
        return android.view.KeyEvent.KEYCODE_DPAD_DOWN;
    }

    /**
     * Key code constant: Directional Pad Left key.
     * May also be synthesized from trackball motions.
     */
    @SimpleProperty(description = " Key code constant: Directional Pad Left key.May also be synthesized from trackball motions. /按键码常量：方向键左键。也可以合成")
    public int KEYCODE_DPAD_LEFT () {
        return android.view.KeyEvent.KEYCODE_DPAD_LEFT;
    }

    /**
     * Key code constant: Directional Pad Right key.
     * May also be synthesized from trackball motions.
     */
    @SimpleProperty(description = " Key code constant: Directional Pad Right key.May also be synthesized from trackball motions. /按键码常量：方向盘右键，也可由轨迹")
    public int KEYCODE_DPAD_RIGHT () {
        return android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    /**
     * Key code constant: Directional Pad Up key.
     * May also be synthesized from trackball motions.
     */
    @SimpleProperty(description = " Key code constant: Directional Pad Up key.May also be synthesized from trackball motions. /按键码常量：方向键合键。也可以由轨")
    public int KEYCODE_DPAD_UP () {
        return android.view.KeyEvent.KEYCODE_DPAD_UP;
    }

    /**
     * Key code constant: DVR key.
     * On some TV remotes, switches to a DVR mode for recorded shows.
     */
    @SimpleProperty(description = " Key code constant: DVR key.On some TV remotes, switches to a DVR mode for recorded shows. /按键码常量：DVR键。在一些电视遥控器")
    public int KEYCODE_DVR () {
        return android.view.KeyEvent.KEYCODE_DVR;
    }

    /**
     * Key code constant: 'E' key.
     */
    @SimpleProperty(description = " Key code constant: 'E' key. /按键码常量：")
    public int KEYCODE_E () {
        return android.view.KeyEvent.KEYCODE_E;
    }

    /**
     * Key code constant: Japanese alphanumeric key.
     */
    @SimpleProperty(description = " Key code constant: Japanese alphanumeric key. /按键码常量：日语字")
    public int KEYCODE_EISU () {
        return android.view.KeyEvent.KEYCODE_EISU;
    }

    /**
     * Key code constant: End Call key.
     */
    @SimpleProperty(description = " Key code constant: End Call key. /按键码常量：结")
    public int KEYCODE_ENDCALL () {
        return android.view.KeyEvent.KEYCODE_ENDCALL;
    }

    /**
     * Key code constant: Enter key.
     */
    @SimpleProperty(description = " Key code constant: Enter key. /按键码常量：输")
    public int KEYCODE_ENTER () {
        // Code 66 for the main Enter key. The keypad Enter reports a different code, 160, so a
        // check for "Enter" must accept both.
        return android.view.KeyEvent.KEYCODE_ENTER;
    }

    /**
     * Key code constant: Envelope special function key.
     * Used to launch a mail application.
     */
    @SimpleProperty(description = " Key code constant: Envelope special function key.Used to launch a mail application. /关键代码常数：信封特殊功能键。")
    public int KEYCODE_ENVELOPE () {
        return android.view.KeyEvent.KEYCODE_ENVELOPE;
    }

    /**
     * Key code constant: '=' key.
     */
    @SimpleProperty(description = " Key code constant: '=' key. /按按键码常量")
    public int KEYCODE_EQUALS () {
        return android.view.KeyEvent.KEYCODE_EQUALS;
    }

    /**
     * Key code constant: Escape key.
     */
    @SimpleProperty(description = " Key code constant: Escape key. /按键码常量：转")
    public int KEYCODE_ESCAPE () {
        return android.view.KeyEvent.KEYCODE_ESCAPE;
    }

    /**
     * Key code constant: Explorer special function key.
     * Used to launch a browser application.
     */
    @SimpleProperty(description = " Key code constant: Explorer special function key.Used to launch a browser application. /关键字代码常量：Explorer特殊功能键。")
    public int KEYCODE_EXPLORER () {
        return android.view.KeyEvent.KEYCODE_EXPLORER;
    }

    /**
     * Key code constant: 'F' key.
     */
    @SimpleProperty(description = " Key code constant: 'F' key. /键代码常量")
    public int KEYCODE_F () {
        return android.view.KeyEvent.KEYCODE_F;
    }

    /**
     * Key code constant: F1 key.
     */
    @SimpleProperty(description = " Key code constant: F1 key. /按键码常量：")
    public int KEYCODE_F1 () {
        // F1 to F12 are consecutive, 131 to 142, so KeyCode minus 130 gives the function-key
        // number: F10 reports 140. Because the properties are listed by name, F10 to F12 sit
        // before F2.
        return android.view.KeyEvent.KEYCODE_F1;
    }

    /**
     * Key code constant: F10 key.
     */
    @SimpleProperty(description = " Key code constant: F10 key. /按键码常量：")
    public int KEYCODE_F10 () {
        return android.view.KeyEvent.KEYCODE_F10;
    }

    /**
     * Key code constant: F11 key.
     */
    @SimpleProperty(description = " Key code constant: F11 key. /按键码常量：")
    public int KEYCODE_F11 () {
        return android.view.KeyEvent.KEYCODE_F11;
    }

    /**
     * Key code constant: F12 key.
     */
    @SimpleProperty(description = " Key code constant: F12 key. /按键码常量：")
    public int KEYCODE_F12 () {
        return android.view.KeyEvent.KEYCODE_F12;
    }

    /**
     * Key code constant: F2 key.
     */
    @SimpleProperty(description = " Key code constant: F2 key. /按键码常量：")
    public int KEYCODE_F2 () {
        return android.view.KeyEvent.KEYCODE_F2;
    }

    /**
     * Key code constant: F3 key.
     */
    @SimpleProperty(description = " Key code constant: F3 key. /按键码常量：")
    public int KEYCODE_F3 () {
        return android.view.KeyEvent.KEYCODE_F3;
    }

    /**
     * Key code constant: F4 key.
     */
    @SimpleProperty(description = " Key code constant: F4 key. /按键码常量：")
    public int KEYCODE_F4 () {
        return android.view.KeyEvent.KEYCODE_F4;
    }

    /**
     * Key code constant: F5 key.
     */
    @SimpleProperty(description = " Key code constant: F5 key. /按键码常量：")
    public int KEYCODE_F5 () {
        return android.view.KeyEvent.KEYCODE_F5;
    }

    /**
     * Key code constant: F6 key.
     */
    @SimpleProperty(description = " Key code constant: F6 key. /按键码常量：")
    public int KEYCODE_F6 () {
        return android.view.KeyEvent.KEYCODE_F6;
    }

    /**
     * Key code constant: F7 key.
     */
    @SimpleProperty(description = " Key code constant: F7 key. /按键码常量：")
    public int KEYCODE_F7 () {
        return android.view.KeyEvent.KEYCODE_F7;
    }

    /**
     * Key code constant: F8 key.
     */
    @SimpleProperty(description = " Key code constant: F8 key. /按键码常量：")
    public int KEYCODE_F8 () {
        return android.view.KeyEvent.KEYCODE_F8;
    }

    /**
     * Key code constant: F9 key.
     */
    @SimpleProperty(description = " Key code constant: F9 key. /按键码常量：")
    public int KEYCODE_F9 () {
        return android.view.KeyEvent.KEYCODE_F9;
    }

    /**
     * Key code constant: Camera Focus key.
     * Used to focus the camera.
     */
    @SimpleProperty(description = " Key code constant: Camera Focus key.Used to focus the camera. /按键码常量：相机调焦键。")
    public int KEYCODE_FOCUS () {
        return android.view.KeyEvent.KEYCODE_FOCUS;
    }

    /**
     * Key code constant: Forward key.
     * Navigates forward in the history stack.  Complement of {@link #KEYCODE_BACK}.
     */
    @SimpleProperty(description = " Key code constant: Forward key.Navigates forward in the history stack.Complement of {@link #KEYCODE_BACK}. /键代码常量：前向键。在历史堆栈中向前")
    public int KEYCODE_FORWARD () {
        return android.view.KeyEvent.KEYCODE_FORWARD;
    }

    /**
     * Key code constant: Forward Delete key.
     * Deletes characters ahead of the insertion point, unlike {@link #KEYCODE_DEL}.
     */
    @SimpleProperty(description = " Key code constant: Forward Delete key.Deletes characters ahead of the insertion point, unlike {@link #KEYCODE_DEL}. /键代码常量：向前删除键。删除插入点前面的")
    public int KEYCODE_FORWARD_DEL () {
        return android.view.KeyEvent.KEYCODE_FORWARD_DEL;
    }

    /**
     * Key code constant: Function modifier key.
     */
    @SimpleProperty(description = " Key code constant: Function modifier key. /按键码常量：函数修")
    public int KEYCODE_FUNCTION () {
        return android.view.KeyEvent.KEYCODE_FUNCTION;
    }

    /**
     * Key code constant: 'G' key.
     */
    @SimpleProperty(description = " Key code constant: 'G' key. /按键码常量：")
    public int KEYCODE_G () {
        return android.view.KeyEvent.KEYCODE_G;
    }

    /**
     * Key code constant: '`' (backtick) key.
     */
    @SimpleProperty(description = " Key code constant: '`' (backtick) key. /按键码常量：")
    public int KEYCODE_GRAVE () {
        return android.view.KeyEvent.KEYCODE_GRAVE;
    }

    /**
     * Key code constant: Guide key.
     * On TV remotes, shows a programming guide.
     */
    @SimpleProperty(description = " Key code constant: Guide key.On TV remotes, shows a programming guide. /按键代码常量：导键。在电")
    public int KEYCODE_GUIDE () {
        return android.view.KeyEvent.KEYCODE_GUIDE;
    }

    /**
     * Key code constant: 'H' key.
     */
    @SimpleProperty(description = " Key code constant: 'H' key. /按按键码常量")
    public int KEYCODE_H () {
        return android.view.KeyEvent.KEYCODE_H;
    }

    /**
     * Key code constant: Headset Hook key.
     * Used to hang up calls and stop media.
     */
    @SimpleProperty(description = " Key code constant: Headset Hook key.Used to hang up calls and stop media. /按键码常量：耳机挂钩键。用来")
    public int KEYCODE_HEADSETHOOK () {
        return android.view.KeyEvent.KEYCODE_HEADSETHOOK;
    }

    /**
     * Key code constant: Help key.
     */
    @SimpleProperty(description = " Key code constant: Help key. ")
    public int KEYCODE_HELP () {
        return android.view.KeyEvent.KEYCODE_HELP;
    }

    /**
     * Key code constant: Japanese conversion key.
     */
    @SimpleProperty(description = " Key code constant: Japanese conversion key. /按键码常量：日文转")
    public int KEYCODE_HENKAN () {
        return android.view.KeyEvent.KEYCODE_HENKAN;
    }

    /**
     * Key code constant: Home key.
     * This key is handled by the framework and is never delivered to applications.
     */
    @SimpleProperty(description = " Key code constant: Home key.This key is handled by the framework and is never delivered to applications. /按键码常量：Home键。该密钥由框架处理")
    public int KEYCODE_HOME () {
        return android.view.KeyEvent.KEYCODE_HOME;
    }

    /**
     * Key code constant: 'I' key.
     */
    @SimpleProperty(description = " Key code constant: 'I' key. /按按键码常量")
    public int KEYCODE_I () {
        return android.view.KeyEvent.KEYCODE_I;
    }

    /**
     * Key code constant: Info key.
     * Common on TV remotes to show additional information related to what is
     * currently being viewed.
     */
    @SimpleProperty(description = " Key code constant: Info key.Common on TV remotes to show additional information related to what iscurrently being viewed. /按键码常量：信息键。电视上常见的遥控器显示与")
    public int KEYCODE_INFO () {
        return android.view.KeyEvent.KEYCODE_INFO;
    }

    /**
     * Key code constant: Insert key.
     * Toggles insert / overwrite edit mode.
     */
    @SimpleProperty(description = " Key code constant: Insert key.Toggles insertoverwrite edit mode. /键代码常量：插入键。切")
    public int KEYCODE_INSERT () {
        return android.view.KeyEvent.KEYCODE_INSERT;
    }

    /**
     * Key code constant: 'J' key.
     */
    @SimpleProperty(description = " Key code constant: 'J' key. /关键代码常")
    public int KEYCODE_J () {
        return android.view.KeyEvent.KEYCODE_J;
    }

    /**
     * Key code constant: 'K' key.
     */
    @SimpleProperty(description = " Key code constant: 'K' key. /按按键码常量")
    public int KEYCODE_K () {
        return android.view.KeyEvent.KEYCODE_K;
    }

    /**
     * Key code constant: Japanese kana key.
     */
    @SimpleProperty(description = " Key code constant: Japanese kana key. /关键代码常数：")
    public int KEYCODE_KANA () {
        return android.view.KeyEvent.KEYCODE_KANA;
    }

    /**
     * Key code constant: Japanese katakana/hiragana key.
     */
    @SimpleProperty(description = " Key code constant: Japanese katakanahiragana key. /按按键码常量：日本KAT")
    public int KEYCODE_KATAKANA_HIRAGANA () {
        return android.view.KeyEvent.KEYCODE_KATAKANA_HIRAGANA;
    }

    /**
     * Key code constant: 'L' key.
     */
    @SimpleProperty(description = " Key code constant: 'L' key. /按按键码常量")
    public int KEYCODE_L () {
        return android.view.KeyEvent.KEYCODE_L;
    }

    /**
     * Key code constant: Language Switch key.
     * Toggles the current input language such as switching between English and Japanese on
     * a QWERTY keyboard.  On some devices, the same function may be performed by
     * pressing Shift+Spacebar.
     */
    @SimpleProperty(description = " Key code constant: Language Switch key.Toggles the current input language such as switching between English and Japanese ona QWERTY keyboard.On some devices, the same function may be performed bypressing Shift+Spacebar. /关键代码常数：语言切换键。切换当前输入语言，如在QWERTY键盘上切换英语和日语。在")
    public int KEYCODE_LANGUAGE_SWITCH () {
        return android.view.KeyEvent.KEYCODE_LANGUAGE_SWITCH;
    }

    /**
     * Key code constant: Last Channel key.
     * Goes to the last viewed channel.
     */
    @SimpleProperty(description = " Key code constant: Last Channel key.Goes to the last viewed channel. /按按键码常量：最后一个频道")
    public int KEYCODE_LAST_CHANNEL () {
        return android.view.KeyEvent.KEYCODE_LAST_CHANNEL;
    }

    /**
     * Key code constant: '[' key.
     */
    @SimpleProperty(description = " Key code constant: '[' key. /按按键码常量")
    public int KEYCODE_LEFT_BRACKET () {
        return android.view.KeyEvent.KEYCODE_LEFT_BRACKET;
    }

    /**
     * Key code constant: 'M' key.
     */
    @SimpleProperty(description = " Key code constant: 'M' key. /按键码常量：")
    public int KEYCODE_M () {
        return android.view.KeyEvent.KEYCODE_M;
    }

    /**
     * Key code constant: Manner Mode key.
     * Toggles silent or vibrate mode on and off to make the device behave more politely
     * in certain settings such as on a crowded train.  On some devices, the key may only
     * operate when long-pressed.
     */
    @SimpleProperty(description = " Key code constant: Manner Mode key.Toggles silent or vibrate mode on and off to make the device behave more politelyin certain settings such as on a crowded train.On some devices, the key may onlyoperate when long-pressed. /按键码常量：方式模式键。打开或关闭静音或振动模式，使设备在某些设置中如在拥挤的")
    public int KEYCODE_MANNER_MODE () {
        return android.view.KeyEvent.KEYCODE_MANNER_MODE;
    }

    /**
     * Key code constant: Audio Track key.
     * Switches the audio tracks.
     */
    @SimpleProperty(description = " Key code constant: Audio Track key.Switches the audio tracks. /按按键码常量：音轨键。切")
    public int KEYCODE_MEDIA_AUDIO_TRACK () {
        return android.view.KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK;
    }

    /**
     * Key code constant: Close media key.
     * May be used to close a CD tray, for example.
     */
    @SimpleProperty(description = " Key code constant: Close media key.May be used to close a CD tray, for example. /按键码常量：关闭媒体键。例如，")
    public int KEYCODE_MEDIA_CLOSE () {
        return android.view.KeyEvent.KEYCODE_MEDIA_CLOSE;
    }

    /**
     * Key code constant: Eject media key.
     * May be used to eject a CD tray, for example.
     */
    @SimpleProperty(description = " Key code constant: Eject media key.May be used to eject a CD tray, for example. /按键码常量：弹出媒体键。例如，")
    public int KEYCODE_MEDIA_EJECT () {
        return android.view.KeyEvent.KEYCODE_MEDIA_EJECT;
    }

    /**
     * Key code constant: Fast Forward media key.
     */
    @SimpleProperty(description = " Key code constant: Fast Forward media key. /关键代码常数：快")
    public int KEYCODE_MEDIA_FAST_FORWARD () {
        return android.view.KeyEvent.KEYCODE_MEDIA_FAST_FORWARD;
    }

    /**
     * Key code constant: Play Next media key.
     */
    @SimpleProperty(description = " Key code constant: Play Next media key. /按键码常量：播放")
    public int KEYCODE_MEDIA_NEXT () {
        return android.view.KeyEvent.KEYCODE_MEDIA_NEXT;
    }

    /**
     * Key code constant: Pause media key.
     */
    @SimpleProperty(description = " Key code constant: Pause media key. /按键码常量：暂停")
    public int KEYCODE_MEDIA_PAUSE () {
        return android.view.KeyEvent.KEYCODE_MEDIA_PAUSE;
    }

    /**
     * Key code constant: Play media key.
     */
    @SimpleProperty(description = " Key code constant: Play media key. /按键码常量：播")
    public int KEYCODE_MEDIA_PLAY () {
        return android.view.KeyEvent.KEYCODE_MEDIA_PLAY;
    }

    /**
     * Key code constant: PlayPause media key.
     */
    @SimpleProperty(description = " Key code constant: PlayPause media key. /按键码常量：播放")
    public int KEYCODE_MEDIA_PLAY_PAUSE () {
        // Code 85. Headsets and many remotes send this single toggle rather than MEDIA_PLAY (126)
        // or MEDIA_PAUSE (127), so a check for play or pause should usually accept it too.
        return android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
    }

    /**
     * Key code constant: Play Previous media key.
     */
    @SimpleProperty(description = " Key code constant: Play Previous media key. /按键码常量：播放以")
    public int KEYCODE_MEDIA_PREVIOUS () {
        return android.view.KeyEvent.KEYCODE_MEDIA_PREVIOUS;
    }

    /**
     * Key code constant: Record media key.
     */
    @SimpleProperty(description = " Key code constant: Record media key. /按按键码常量量：")
    public int KEYCODE_MEDIA_RECORD () {
        return android.view.KeyEvent.KEYCODE_MEDIA_RECORD;
    }

    /**
     * Key code constant: Rewind media key.
     */
    @SimpleProperty(description = " Key code constant: Rewind media key. /按键码常量：")
    public int KEYCODE_MEDIA_REWIND () {
        return android.view.KeyEvent.KEYCODE_MEDIA_REWIND;
    }

    /**
     * Key code constant: Stop media key.
     */
    @SimpleProperty(description = " Key code constant: Stop media key. /按键码常量：停")
    public int KEYCODE_MEDIA_STOP () {
        return android.view.KeyEvent.KEYCODE_MEDIA_STOP;
    }

    /**
     * Key code constant: Media Top Menu key.
     * Goes to the top of media menu.
     */
    @SimpleProperty(description = " Key code constant: Media Top Menu key.Goes to the top of media menu. /关键代码常数：媒体顶部菜")
    public int KEYCODE_MEDIA_TOP_MENU () {
        return android.view.KeyEvent.KEYCODE_MEDIA_TOP_MENU;
    }

    /**
     * Key code constant: Menu key.
     */
    @SimpleProperty(description = " Key code constant: Menu key. /按键码常量：")
    public int KEYCODE_MENU () {
        return android.view.KeyEvent.KEYCODE_MENU;
    }

    /**
     * Key code constant: Left Meta modifier key.
     */
    @SimpleProperty(description = " Key code constant: Left Meta modifier key. /按按键码常量量：左")
    public int KEYCODE_META_LEFT () {
        return android.view.KeyEvent.KEYCODE_META_LEFT;
    }

    /**
     * Key code constant: Right Meta modifier key.
     */
    @SimpleProperty(description = " Key code constant: Right Meta modifier key. /关键代码常数：右")
    public int KEYCODE_META_RIGHT () {
        return android.view.KeyEvent.KEYCODE_META_RIGHT;
    }

    /**
     * Key code constant: '-'.
     */
    @SimpleProperty(description = " Key code constant: '-'. /按按键码常量")
    public int KEYCODE_MINUS () {
        return android.view.KeyEvent.KEYCODE_MINUS;
    }

    /**
     * Key code constant: End Movement key.
     * Used for scrolling or moving the cursor around to the end of a line
     * or to the bottom of a list.
     */
    @SimpleProperty(description = " Key code constant: End Movement key.Used for scrolling or moving the cursor around to the end of a lineor to the bottom of a list. /键代码常量：结束移动键。用于滚动或移动光标到")
    public int KEYCODE_MOVE_END () {
        return android.view.KeyEvent.KEYCODE_MOVE_END;
    }

    /**
     * Key code constant: Home Movement key.
     * Used for scrolling or moving the cursor around to the start of a line
     * or to the top of a list.
     */
    @SimpleProperty(description = " Key code constant: Home Movement key.Used for scrolling or moving the cursor around to the start of a lineor to the top of a list. /键代码常量：家庭移动键。用于滚动或移动光标到")
    public int KEYCODE_MOVE_HOME () {
        return android.view.KeyEvent.KEYCODE_MOVE_HOME;
    }

    /**
     * Key code constant: Japanese non-conversion key.
     */
    @SimpleProperty(description = " Key code constant: Japanese non-conversion key. /按键码常量：日语非转")
    public int KEYCODE_MUHENKAN () {
        return android.view.KeyEvent.KEYCODE_MUHENKAN;
    }

    /**
     * Key code constant: Music special function key.
     * Used to launch a music player application.
     */
    @SimpleProperty(description = " Key code constant: Music special function key.Used to launch a music player application. /按键代码常量：音乐特殊功能键。")
    public int KEYCODE_MUSIC () {
        return android.view.KeyEvent.KEYCODE_MUSIC;
    }

    /**
     * Key code constant: Mute key.
     * Mutes the microphone, unlike {@link #KEYCODE_VOLUME_MUTE}.
     */
    @SimpleProperty(description = " Key code constant: Mute key.Mutes the microphone, unlike {@link #KEYCODE_VOLUME_MUTE}. /按键码常量：静音键。静音麦克风，")
    public int KEYCODE_MUTE () {
        return android.view.KeyEvent.KEYCODE_MUTE;
    }

    /**
     * Key code constant: 'N' key.
     */
    @SimpleProperty(description = " Key code constant: 'N' key. /关键代码常")
    public int KEYCODE_N () {
        return android.view.KeyEvent.KEYCODE_N;
    }

    /**
     * Key code constant: Notification key.
     */
    @SimpleProperty(description = " Key code constant: Notification key. /按键码常量：通知")
    public int KEYCODE_NOTIFICATION () {
        return android.view.KeyEvent.KEYCODE_NOTIFICATION;
    }

    /**
     * Key code constant: Number modifier key.
     * Used to enter numeric symbols.
     * This key is not Num Lock; it is more like {@link #KEYCODE_ALT_LEFT} and is
     * interpreted as an ALT key by {@link android.text.method.MetaKeyKeyListener}.
     */
    @SimpleProperty(description = " Key code constant: Number modifier key.Used to enter numeric symbols.This key is not Num Lock: it is more like {@link #KEYCODE_ALT_LEFT} and isinterpreted as an ALT key by {@link android.text.method.MetaKeyKeyListener}. /按键码常量：数字修饰符键。用于输入数字符号。此键不是num锁：它更像{@ Link LyKyCoDEAL AltLeLe}，并")
    public int KEYCODE_NUM () {
        // Code 78; the Num Lock key is a different code, 143.
        return android.view.KeyEvent.KEYCODE_NUM;
    }

    /**
     * Key code constant: Numeric keypad '0' key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '0' key. /按键码常量：数字键")
    public int KEYCODE_NUMPAD_0 () {
        // Keypad digits 0 to 9 run 144 to 153, so keypad '5' reports 149, not the top-row 12.
        return android.view.KeyEvent.KEYCODE_NUMPAD_0;
    }

    /**
     * Key code constant: Numeric keypad '1' key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '1' key. /按键码常量：数字键")
    public int KEYCODE_NUMPAD_1 () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_1;
    }

    /**
     * Key code constant: Numeric keypad '2' key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '2' key. /按键码常量：数字键")
    public int KEYCODE_NUMPAD_2 () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_2;
    }

    /**
     * Key code constant: Numeric keypad '3' key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '3' key. /按键码常量：数字键")
    public int KEYCODE_NUMPAD_3 () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_3;
    }

    /**
     * Key code constant: Numeric keypad '4' key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '4' key. /按键码常量：数字键")
    public int KEYCODE_NUMPAD_4 () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_4;
    }

    /**
     * Key code constant: Numeric keypad '5' key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '5' key. /按键码常量：数字键")
    public int KEYCODE_NUMPAD_5 () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_5;
    }

    /**
     * Key code constant: Numeric keypad '6' key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '6' key. /按键码常量：数字键")
    public int KEYCODE_NUMPAD_6 () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_6;
    }

    /**
     * Key code constant: Numeric keypad '7' key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '7' key. /按键码常量：数字键")
    public int KEYCODE_NUMPAD_7 () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_7;
    }

    /**
     * Key code constant: Numeric keypad '8' key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '8' key. /按键码常量：数字键")
    public int KEYCODE_NUMPAD_8 () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_8;
    }

    /**
     * Key code constant: Numeric keypad '9' key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '9' key. /按键码常量：数字键")
    public int KEYCODE_NUMPAD_9 () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_9;
    }

    /**
     * Key code constant: Numeric keypad '+' key (for addition).
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '+' key (for addition). /按键码常量：数字键")
    public int KEYCODE_NUMPAD_ADD () {
        // Keypad operators and extras run 154 to 163: divide 154, multiply 155, subtract 156, add
        // 157, dot 158, comma 159, Enter 160, equals 161, left parenthesis 162, right parenthesis
        // 163.
        return android.view.KeyEvent.KEYCODE_NUMPAD_ADD;
    }

    /**
     * Key code constant: Numeric keypad ',' key (for decimals or digit grouping).
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad ',' key (for decimals or digit grouping). /按键码常量：数字小键盘，")
    public int KEYCODE_NUMPAD_COMMA () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_COMMA;
    }

    /**
     * Key code constant: Numeric keypad '' key (for division).
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '' key (for division). /按键码常量：数字键")
    public int KEYCODE_NUMPAD_DIVIDE () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_DIVIDE;
    }

    /**
     * Key code constant: Numeric keypad '.' key (for decimals or digit grouping).
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '.' key (for decimals or digit grouping). /关键代码常数：数字键盘'.'键（")
    public int KEYCODE_NUMPAD_DOT () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_DOT;
    }

    /**
     * Key code constant: Numeric keypad Enter key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad Enter key. /按键码常量：数字键")
    public int KEYCODE_NUMPAD_ENTER () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_ENTER;
    }

    /**
     * Key code constant: Numeric keypad '=' key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '=' key. /按键码常量：数")
    public int KEYCODE_NUMPAD_EQUALS () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_EQUALS;
    }

    /**
     * Key code constant: Numeric keypad '(' key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '(' key. /按键码常量：数")
    public int KEYCODE_NUMPAD_LEFT_PAREN () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN;
    }

    /**
     * Key code constant: Numeric keypad '' key (for multiplication).
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '' key (for multiplication). /按键码常量：数字小键盘的")
    public int KEYCODE_NUMPAD_MULTIPLY () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_MULTIPLY;
    }

    /**
     * Key code constant: Numeric keypad ')' key.
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad ')' key. /按按键码常量量：数")
    public int KEYCODE_NUMPAD_RIGHT_PAREN () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN;
    }

    /**
     * Key code constant: Numeric keypad '-' key (for subtraction).
     */
    @SimpleProperty(description = " Key code constant: Numeric keypad '-' key (for subtraction). /按键码常量：数字小键")
    public int KEYCODE_NUMPAD_SUBTRACT () {
        return android.view.KeyEvent.KEYCODE_NUMPAD_SUBTRACT;
    }

    /**
     * Key code constant: Num Lock key.
     * This is the Num Lock key; it is different from {@link #KEYCODE_NUM}.
     * This key alters the behavior of other keys on the numeric keypad.
     */
    @SimpleProperty(description = " Key code constant: Num Lock key.This is the Num Lock key:it is different from {@link #KEYCODE_NUM}.This key alters the behavior of other keys on the numeric keypad. /按键码常量：num锁定键。这是num锁定键：它与{@链接键} num }不同。这个键" +
            "")
    public int KEYCODE_NUM_LOCK () {
        return android.view.KeyEvent.KEYCODE_NUM_LOCK;
    }

    /**
     * Key code constant: 'O' key.
     */
    @SimpleProperty(description = " Key code constant: 'O' key. /按键码常量：")
    public int KEYCODE_O () {
        return android.view.KeyEvent.KEYCODE_O;
    }

    /**
     * Key code constant: 'P' key.
     */
    @SimpleProperty(description = " Key code constant: 'P' key. /关键代码常")
    public int KEYCODE_P () {
        return android.view.KeyEvent.KEYCODE_P;
    }

    /**
     * Key code constant: Page Down key.
     */
    @SimpleProperty(description = " Key code constant: Page Down key. /按键码常量：页")
    public int KEYCODE_PAGE_DOWN () {
        return android.view.KeyEvent.KEYCODE_PAGE_DOWN;
    }

    /**
     * Key code constant: Page Up key.
     */
    @SimpleProperty(description = " Key code constant: Page Up key. /按键码常量：页")
    public int KEYCODE_PAGE_UP () {
        return android.view.KeyEvent.KEYCODE_PAGE_UP;
    }

    /**
     * Key code constant: Pairing key.
     * Initiates peripheral pairing mode. Useful for pairing remote control
     * devices or game controllers, especially if no other input mode is
     * available.
     */
    @SimpleProperty(description = " Key code constant: Pairing key.Initiates peripheral pairing mode. Useful for pairing remote controldevices or game controllers, especially if no other input mode isavailable. /按键码常量：配对键。启动外围配对模式。适用于配对遥控设备或游戏")
    public int KEYCODE_PAIRING () {
        return android.view.KeyEvent.KEYCODE_PAIRING;
    }

    /**
     * Key code constant: '.' key.
     */
    @SimpleProperty(description = " Key code constant: '.' key. /按按键码常量")
    public int KEYCODE_PERIOD () {
        return android.view.KeyEvent.KEYCODE_PERIOD;
    }

    /**
     * Key code constant: Picture Symbols modifier key.
     * Used to switch symbol sets (Emoji, Kao-moji).
     */
    @SimpleProperty(description = " Key code constant: Picture Symbols modifier key.Used to switch symbol sets (Emoji, Kao-moji). /按键码常量：图片符号修改键。用来切")
    public int KEYCODE_PICTSYMBOLS () {
        return android.view.KeyEvent.KEYCODE_PICTSYMBOLS;
    }

    /**
     * Key code constant: '+' key.
     */
    @SimpleProperty(description = "Camera focus Key code constant: '+' key. /相机焦点键码常")
    public int KEYCODE_PLUS () {
        // Code 81. On most keyboards '+' is typed as Shift with '=', which reports SHIFT and then
        // EQUALS (70); this code comes only from a key that carries '+' by itself.
        return android.view.KeyEvent.KEYCODE_PLUS;
    }

    /**
     * Key code constant: '#' key.
     */
    @SimpleProperty(description = " Key code constant: '#' key. /按按键码常量")
    public int KEYCODE_POUND () {
        // Code 18, the phone-keypad '#'. On a US-layout keyboard, Shift+3 reports SHIFT and '3'
        // (10), not this code.
        return android.view.KeyEvent.KEYCODE_POUND;
    }

    /**
     * Key code constant: Power key.
     */
    @SimpleProperty(description = " Key code constant: Power key. /按按键码常量：")
    public int KEYCODE_POWER () {
        return android.view.KeyEvent.KEYCODE_POWER;
    }

    /**
     * Key code constant: Blue 'programmable' key.
     * On TV remotes, acts as a contextual/programmable key.
     */
    @SimpleProperty(description = " Key code constant: Blue 'programmable' key.On TV remotes, acts as a contextualprogrammable key. /按键码常量：蓝色“可编程”键。在电视" +
            "")
    public int KEYCODE_PROG_BLUE () {
        return android.view.KeyEvent.KEYCODE_PROG_BLUE;
    }

    /**
     * Key code constant: Green 'programmable' key.
     * On TV remotes, acts as a contextual/programmable key.
     */
    @SimpleProperty(description = " Key code constant: Green 'programmable' key.On TV remotes, actsas a contextualprogrammable key. /按键码常量：绿色“可编程”键。在电视")
    public int KEYCODE_PROG_GREEN () {
        return android.view.KeyEvent.KEYCODE_PROG_GREEN;
    }

    /**
     * Key code constant: Red 'programmable' key.
     * On TV remotes, acts as a contextual/programmable key.
     */
    @SimpleProperty(description = " Key code constant: Red 'programmable' key.On TV remotes, acts as a contextualprogrammable key. /按键码常量：红色“可编程”键。在电")
    public int KEYCODE_PROG_RED () {
        return android.view.KeyEvent.KEYCODE_PROG_RED;
    }

    /**
     * Key code constant: Yellow 'programmable' key.
     * On TV remotes, acts as a contextual/programmable key.
     */
    @SimpleProperty(description = " Key code constant: Yellow 'programmable' key.On TV remotes, acts as a contextualprogrammable key. /按键码常量：黄色“可编程”键。在电视")
    public int KEYCODE_PROG_YELLOW () {
        return android.view.KeyEvent.KEYCODE_PROG_YELLOW;
    }

    /**
     * Key code constant: 'Q' key.
     */
    @SimpleProperty(description = " Key code constant: 'Q' key. /关键代码常")
    public int KEYCODE_Q () {
        return android.view.KeyEvent.KEYCODE_Q;
    }

    /**
     * Key code constant: 'R' key.
     */
    @SimpleProperty(description = " Key code constant: 'R' key. /按按键码常量")
    public int KEYCODE_R () {
        return android.view.KeyEvent.KEYCODE_R;
    }

    /**
     * Key code constant: ']' key.
     */
    @SimpleProperty(description = " Key code constant: ']' key. /关键代码常")
    public int KEYCODE_RIGHT_BRACKET () {
        return android.view.KeyEvent.KEYCODE_RIGHT_BRACKET;
    }

    /**
     * Key code constant: Japanese Ro key.
     */
    @SimpleProperty(description = " Key code constant: Japanese Ro key. /按按键码常量：日")
    public int KEYCODE_RO () {
        return android.view.KeyEvent.KEYCODE_RO;
    }

    /**
     * Key code constant: 'S' key.
     */
    @SimpleProperty(description = " Key code constant: 'S' key. /按键码常量：")
    public int KEYCODE_S () {
        return android.view.KeyEvent.KEYCODE_S;
    }

    /**
     * Key code constant: Scroll Lock key.
     */
    @SimpleProperty(description = " Key code constant: Scroll Lock key. /键代码常量：滚")
    public int KEYCODE_SCROLL_LOCK () {
        return android.view.KeyEvent.KEYCODE_SCROLL_LOCK;
    }

    /**
     * Key code constant: Search key.
     */
    @SimpleProperty(description = " Key code constant: Search key. /按键码常量：搜")
    public int KEYCODE_SEARCH () {
        return android.view.KeyEvent.KEYCODE_SEARCH;
    }

    /**
     * Key code constant: ';' key.
     */
    @SimpleProperty(description = " Key code constant: 'None' key. /按键码常量")
    public int KEYCODE_SEMICOLON () {
        return android.view.KeyEvent.KEYCODE_SEMICOLON;
    }

    /**
     * Key code constant: Settings key.
     * Starts the system settings activity.
     */
    @SimpleProperty(description = " Key code constant: Settings key.Starts the system settings activity. /按键码常量：设置键。启")
    public int KEYCODE_SETTINGS () {
        return android.view.KeyEvent.KEYCODE_SETTINGS;
    }

    /**
     * Key code constant: Left Shift modifier key.
     */
    @SimpleProperty(description = " Key code constant: Left Shift modifier key. /关键字代码常量：")
    public int KEYCODE_SHIFT_LEFT () {
        // Left Shift is 59 and right Shift 60, so a check for "Shift held" has to accept both.
        return android.view.KeyEvent.KEYCODE_SHIFT_LEFT;
    }

    /**
     * Key code constant: Right Shift modifier key.
     */
    @SimpleProperty(description = " Key code constant: Right Shift modifier key. /关键代码常数：右")
    public int KEYCODE_SHIFT_RIGHT () {
        return android.view.KeyEvent.KEYCODE_SHIFT_RIGHT;
    }

    /**
     * Key code constant: '' key.
     */
    @SimpleProperty(description = " Key code constant: '' key. /按按键码常量")
    public int KEYCODE_SLASH () {
        return android.view.KeyEvent.KEYCODE_SLASH;
    }

    /**
     * Key code constant: Sleep key.
     * Puts the device to sleep. Behaves somewhat like {@link #KEYCODE_POWER} but it
     * has no effect if the device is already asleep.
     */
    @SimpleProperty(description = " Key code constant: Sleep key.Puts the device to sleep.Behaves somewhat like {@link #KEYCODE_POWER} but ithas no effect if the device is already asleep. /键代码常量：睡眠键。使设备处于睡眠状态。行为有点像{@ ")
    public int KEYCODE_SLEEP () {
        return android.view.KeyEvent.KEYCODE_SLEEP;
    }

    /**
     * Key code constant: Soft Left key.
     * Usually situated below the display on phones and used as a multi-function
     * feature key for selecting a software defined function shown on the bottom left
     * of the display.
     */
    @SimpleProperty(description = " Key code constant: Soft Left key.Usually situated below the display on phones and used as a multi-functionfeature key for selecting a software defined function shown on the bottom leftof the display. /按键码常量：软左键。通常位于电话显示器下方，用作多功能键，用于选择显示" +
            "")
    public int KEYCODE_SOFT_LEFT () {
        return android.view.KeyEvent.KEYCODE_SOFT_LEFT;
    }

    /**
     * Key code constant: Soft Right key.
     * Usually situated below the display on phones and used as a multi-function
     * feature key for selecting a software defined function shown on the bottom right
     * of the display.
     */
    @SimpleProperty(description = " Key code constant: Soft Right key.Usually situated below the display on phones and used as a multi-functionfeature key for selecting a software defined function shown on the bottom rightof the display. /按键码常量：软右键。通常位于电话显示器下方，用作多功能键，用于选择显示")
    public int KEYCODE_SOFT_RIGHT () {
        return android.view.KeyEvent.KEYCODE_SOFT_RIGHT;
    }

    /**
     * Key code constant: Space key.
     */
    @SimpleProperty(description = " Key code constant: Space key. /按键码常量：空")
    public int KEYCODE_SPACE () {
        return android.view.KeyEvent.KEYCODE_SPACE;
    }

    /**
     * Key code constant: '' key.
     */
    @SimpleProperty(description = " Key code constant: '' key. /按按键码常量")
    public int KEYCODE_STAR () {
        // Code 17, the phone-keypad '*'. On a US-layout keyboard, Shift+8 reports SHIFT and '8'
        // (15), not this code.
        return android.view.KeyEvent.KEYCODE_STAR;
    }

    /**
     * Key code constant: Set-top-box input key.
     * On TV remotes, switches the input mode on an external Set-top-box.
     */
    @SimpleProperty(description = " Key code constant: Set-top-box input key.On TV remotes, switches the input mode on an external Set-top-box. /按键码常量：机顶盒输入键。在电视遥控器上")
    public int KEYCODE_STB_INPUT () {
        return android.view.KeyEvent.KEYCODE_STB_INPUT;
    }

    /**
     * Key code constant: Set-top-box power key.
     * On TV remotes, toggles the power on an external Set-top-box.
     */
    @SimpleProperty(description = " Key code constant: Set-top-box power key.On TV remotes, toggles the power on an external Set-top-box. /按按键码常量：机顶盒电源键。在电视遥控" +
            "")
    public int KEYCODE_STB_POWER () {
        return android.view.KeyEvent.KEYCODE_STB_POWER;
    }

    /**
     * Key code constant: Switch Charset modifier key.
     * Used to switch character sets (Kanji, Katakana).
     */
    @SimpleProperty(description = "switch symbol-sets (Emoji,Kao-moji) Key code constant: Switch Charset modifier key." +
            "Used to switch character sets (Kanji, Katakana)." +
            " /开关符号集（EMOJI，KO-MOJI）按键码常量：开关字符集修改" +
            "")
    public int KEYCODE_SWITCH_CHARSET () {
        return android.view.KeyEvent.KEYCODE_SWITCH_CHARSET;
    }

    /**
     * Key code constant: Symbol modifier key.
     * Used to enter alternate symbols.
     */
    @SimpleProperty(description = " Key code constant: Symbol modifier key.Used to enter alternate symbols. /按键码常量：符号修改键。用来")
    public int KEYCODE_SYM () {
        return android.view.KeyEvent.KEYCODE_SYM;
    }

    /**
     * Key code constant: System RequestPrint Screen key.
     */
    @SimpleProperty(description = " Key code constant: System RequestPrint Screen key. /按键码常量：系统")
    public int KEYCODE_SYSRQ () {
        return android.view.KeyEvent.KEYCODE_SYSRQ;
    }

    /**
     * Key code constant: 'T' key.
     */
    @SimpleProperty(description = " Key code constant: 'T' key. /按键码常量：")
    public int KEYCODE_T () {
        return android.view.KeyEvent.KEYCODE_T;
    }

    /**
     * Key code constant: Tab key.
     */
    @SimpleProperty(description = " Key code constant: Tab key. /按键码常量：")
    public int KEYCODE_TAB () {
        // Code 61. Like the directional keys, a Tab that is not consumed moves focus to the next
        // view, which can take focus off the bound layout.
        return android.view.KeyEvent.KEYCODE_TAB;
    }

    /**
     * Key code constant: TV key.
     * On TV remotes, switches to viewing live TV.
     */
    @SimpleProperty(description = " Key code constant: TV key.On TV remotes, switches to viewing live TV. /按按键码常量：电视键。电视")
    public int KEYCODE_TV () {
        return android.view.KeyEvent.KEYCODE_TV;
    }

    /**
     * Key code constant: Antenna/Cable key.
     * Toggles broadcast input source between antenna and cable.
     */
    @SimpleProperty(description = " Key code constant: AntennaCable key.Toggles broadcast input source between antenna and cable. /按键码常量：可调键。在天线和电缆之")
    public int KEYCODE_TV_ANTENNA_CABLE () {
        return android.view.KeyEvent.KEYCODE_TV_ANTENNA_CABLE;
    }

    /**
     * Key code constant: Audio description key.
     * Toggles audio description off/on.
     */
    @SimpleProperty(description = " Key code constant: Audio description key.Toggles audio description offon. /按键码常量：音频描述键。")
    public int KEYCODE_TV_AUDIO_DESCRIPTION () {
        return android.view.KeyEvent.KEYCODE_TV_AUDIO_DESCRIPTION;
    }

    /**
     * Key code constant: Audio description mixing volume down key.
     * Lessen audio description volume as compared with normal audio volume.
     */
    @SimpleProperty(description = " Key code constant: Audio description mixing volume down key.Lessen audio description volume as compared with normal audio volume. ")
    public int KEYCODE_TV_AUDIO_DESCRIPTION_MIX_DOWN () {
        return android.view.KeyEvent.KEYCODE_TV_AUDIO_DESCRIPTION_MIX_DOWN;
    }

    /**
     * Key code constant: Audio description mixing volume up key.
     * Louden audio description volume as compared with normal audio volume.
     */
    @SimpleProperty(description = " Key code constant: Audio description mixing volume up key.Louden audio description volume as compared with normal audio volume. ")
    public int KEYCODE_TV_AUDIO_DESCRIPTION_MIX_UP () {
        return android.view.KeyEvent.KEYCODE_TV_AUDIO_DESCRIPTION_MIX_UP;
    }

    /**
     * Key code constant: Contents menu key.
     * Goes to the title list. Corresponds to Contents Menu (0x0B) of CEC User Control
     * Code
     */
    @SimpleProperty(description = " Key code constant: Contents menu key.Goes to the title list. Corresponds to Contents Menu (0x0B) of CEC User ControlCode ")
    public int KEYCODE_TV_CONTENTS_MENU () {
        // Like the other television and newer key constants, this value is copied in when the
        // class is built. The property therefore returns a number even on devices whose platform
        // predates the key; such devices simply never send that code.
        return android.view.KeyEvent.KEYCODE_TV_CONTENTS_MENU;
    }

    /**
     * Key code constant: TV data service key.
     * Displays data services like weather, sports.
     */
    @SimpleProperty(description = " Key code constant: TV data service key.Displays data services like weather, sports. /按按键码常量：电视数据服务键。显")
    public int KEYCODE_TV_DATA_SERVICE () {
        return android.view.KeyEvent.KEYCODE_TV_DATA_SERVICE;
    }

    /**
     * Key code constant: TV input key.
     * On TV remotes, switches the input on a television screen.
     */
    @SimpleProperty(description = " Key code constant: TV input key.On TV remotes, switches the input on a television screen. /按键码常量：电视输入键。在电视遥控")
    public int KEYCODE_TV_INPUT () {
        return android.view.KeyEvent.KEYCODE_TV_INPUT;
    }

    /**
     * Key code constant: Component #1 key.
     * Switches to component video input #1.
     */
    @SimpleProperty(description = " Key code constant: Component #1 key.Switches to component video input #1. /按键码常量：组件1键。切换到组")
    public int KEYCODE_TV_INPUT_COMPONENT_1 () {
        return android.view.KeyEvent.KEYCODE_TV_INPUT_COMPONENT_1;
    }

    /**
     * Key code constant: Component #2 key.
     * Switches to component video input #2.
     */
    @SimpleProperty(description = " Key code constant: Component #2 key.Switches to component video input #2. /按键码常量：组件2键。切换到组")
    public int KEYCODE_TV_INPUT_COMPONENT_2 () {
        return android.view.KeyEvent.KEYCODE_TV_INPUT_COMPONENT_2;
    }

    /**
     * Key code constant: Composite #1 key.
     * Switches to composite video input #1.
     */
    @SimpleProperty(description = " Key code constant: Composite #1 key.Switches to composite video input #1. /按键码常量：复合键1键。切换到")
    public int KEYCODE_TV_INPUT_COMPOSITE_1 () {
        return android.view.KeyEvent.KEYCODE_TV_INPUT_COMPOSITE_1;
    }

    /**
     * Key code constant: Composite #2 key.
     * Switches to composite video input #2.
     */
    @SimpleProperty(description = " Key code constant: Composite #2 key.Switches to composite video input #2. /按键码常量：复合键2键。切换到")
    public int KEYCODE_TV_INPUT_COMPOSITE_2 () {
        return android.view.KeyEvent.KEYCODE_TV_INPUT_COMPOSITE_2;
    }

    /**
     * Key code constant: HDMI #1 key.
     * Switches to HDMI input #1.
     */
    @SimpleProperty(description = " Key code constant: HDMI #1 key.Switches to HDMI input #1. /按按键码常量：HDMI 1键。切")
    public int KEYCODE_TV_INPUT_HDMI_1 () {
        return android.view.KeyEvent.KEYCODE_TV_INPUT_HDMI_1;
    }

    /**
     * Key code constant: HDMI #2 key.
     * Switches to HDMI input #2.
     */
    @SimpleProperty(description = " Key code constant: HDMI #2 key.Switches to HDMI input #2. /按按键码常量：HDMI 2键。切")
    public int KEYCODE_TV_INPUT_HDMI_2 () {
        return android.view.KeyEvent.KEYCODE_TV_INPUT_HDMI_2;
    }

    /**
     * Key code constant: HDMI #3 key.
     * Switches to HDMI input #3.
     */
    @SimpleProperty(description = " Key code constant: HDMI #3 key.Switches to HDMI input #3. /按按键码常量：HDMI 3键。切")
    public int KEYCODE_TV_INPUT_HDMI_3 () {
        return android.view.KeyEvent.KEYCODE_TV_INPUT_HDMI_3;
    }

    /**
     * Key code constant: HDMI #4 key.
     * Switches to HDMI input #4.
     */
    @SimpleProperty(description = " Key code constant: HDMI #4 key.Switches to HDMI input #4. /按按键码常量：HDMI 4键。切")
    public int KEYCODE_TV_INPUT_HDMI_4 () {
        return android.view.KeyEvent.KEYCODE_TV_INPUT_HDMI_4;
    }

    /**
     * Key code constant: VGA #1 key.
     * Switches to VGA (analog RGB) input #1.
     */
    @SimpleProperty(description = " Key code constant: VGA #1 key.Switches to VGA (analog RGB) input #1. /按键码常量：VGA 1键。切换到" +
            "")
    public int KEYCODE_TV_INPUT_VGA_1 () {
        return android.view.KeyEvent.KEYCODE_TV_INPUT_VGA_1;
    }

    /**
     * Key code constant: Media context menu key.
     * Goes to the context menu of media contents. Corresponds to Media Context-sensitive
     * Menu (0x11) of CEC User Control Code.
     */
    @SimpleProperty(description = " Key code constant: Media context menu key.Goes to the context menu of media contents. Corresponds to Media Context-sensitiveMenu (0x11) of CEC User Control Code. ")
    public int KEYCODE_TV_MEDIA_CONTEXT_MENU () {
        return android.view.KeyEvent.KEYCODE_TV_MEDIA_CONTEXT_MENU;
    }

    /**
     * Key code constant: Toggle Network key.
     * Toggles selecting broacast services.
     */
    @SimpleProperty(description = " Key code constant: Toggle Network key.Toggles selecting broacast services. /按键码常量：切换网络密钥。切")
    public int KEYCODE_TV_NETWORK () {
        return android.view.KeyEvent.KEYCODE_TV_NETWORK;
    }

    /**
     * Key code constant: Number entry key.
     * Initiates to enter multi-digit channel nubmber when each digit key is assigned
     * for selecting separate channel. Corresponds to Number Entry Mode (0x1D) of CEC
     * User Control Code.
     */
    @SimpleProperty(description = " Key code constant: Number entry key.Initiates to enter multi-digit channel nubmber when each digit key is assignedfor selecting separate channel. Corresponds to Number Entry Mode (0x1D) of CECUser Control Code. /按键码常量：数字输入键。当每个数字键被指定为单独的通道时，启动输入多个数字")
    public int KEYCODE_TV_NUMBER_ENTRY () {
        return android.view.KeyEvent.KEYCODE_TV_NUMBER_ENTRY;
    }

    /**
     * Key code constant: TV power key.
     * On TV remotes, toggles the power on a television screen.
     */
    @SimpleProperty(description = " Key code constant: TV power key.On TV remotes, toggles the power on a television screen. /按按键码常量：电视电源键。在电视")
    public int KEYCODE_TV_POWER () {
        return android.view.KeyEvent.KEYCODE_TV_POWER;
    }

    /**
     * Key code constant: Radio key.
     * Toggles TV service/Radio service.
     */
    @SimpleProperty(description = " Key code constant: Radio key.Toggles TV serviceRadio service. /按按键码常量：无线键。切换")
    public int KEYCODE_TV_RADIO_SERVICE () {
        return android.view.KeyEvent.KEYCODE_TV_RADIO_SERVICE;
    }

    /**
     * Key code constant: Satellite key.
     * Switches to digital satellite broadcast service.
     */
    @SimpleProperty(description = " Key code constant: Satellite key.Switches to digital satellite broadcast service. /按按键码常量：卫星密钥。切换到")
    public int KEYCODE_TV_SATELLITE () {
        return android.view.KeyEvent.KEYCODE_TV_SATELLITE;
    }

    /**
     * Key code constant: BS key.
     * Switches to BS digital satellite broadcasting service available in Japan.
     */
    @SimpleProperty(description = " Key code constant: BS key.Switches to BS digital satellite broadcasting service available in Japan." +
            " /按按键码常量：BS密钥。在日本可切换到BS数")
    public int KEYCODE_TV_SATELLITE_BS () {
        return android.view.KeyEvent.KEYCODE_TV_SATELLITE_BS;
    }

    /**
     * Key code constant: CS key.
     * Switches to CS digital satellite broadcasting service available in Japan.
     */
    @SimpleProperty(description = " Key code constant: CS key.Switches to CS digital satellite broadcasting service available in Japan. /按按键码常量：CS键。切换到CS数字卫星广播" +
            "")
    public int KEYCODE_TV_SATELLITE_CS () {
        return android.view.KeyEvent.KEYCODE_TV_SATELLITE_CS;
    }

    /**
     * Key code constant: BS/CS key.
     * Toggles between BS and CS digital satellite services.
     */
    @SimpleProperty(description = " Key code constant: BSCS key.Toggles between BS and CS digital satellite services. /按按键码常量：BSC密钥。在BS和CS之" +
            "")
    public int KEYCODE_TV_SATELLITE_SERVICE () {
        return android.view.KeyEvent.KEYCODE_TV_SATELLITE_SERVICE;
    }

    /**
     * Key code constant: Teletext key.
     * Displays Teletext service.
     */
    @SimpleProperty(description = " Key code constant: Teletext key.Displays Teletext service. /按键码常量：图文电视键")
    public int KEYCODE_TV_TELETEXT () {
        return android.view.KeyEvent.KEYCODE_TV_TELETEXT;
    }

    /**
     * Key code constant: Analog Terrestrial key.
     * Switches to analog terrestrial broadcast service.
     */
    @SimpleProperty(description = " Key code constant: Analog Terrestrial key.Switches to analog terrestrial broadcast service. /按按键码常量：模拟地面键。切换到模")
    public int KEYCODE_TV_TERRESTRIAL_ANALOG () {
        return android.view.KeyEvent.KEYCODE_TV_TERRESTRIAL_ANALOG;
    }

    /**
     * Key code constant: Digital Terrestrial key.
     * Switches to digital terrestrial broadcast service.
     */
    @SimpleProperty(description = " Key code constant: Digital Terrestrial key.Switches to digital terrestrial broadcast service. /按按键码常量：数字地面键。切换到数")
    public int KEYCODE_TV_TERRESTRIAL_DIGITAL () {
        return android.view.KeyEvent.KEYCODE_TV_TERRESTRIAL_DIGITAL;
    }

    /**
     * Key code constant: Timer programming key.
     * Goes to the timer recording menu. Corresponds to Timer Programming (0x54) of
     * CEC User Control Code.
     */
    @SimpleProperty(description = " Key code constant: Timer programming key.Goes to the timer recording menu. Corresponds to Timer Programming (0x54) ofCEC User Control Code. ")
    public int KEYCODE_TV_TIMER_PROGRAMMING () {
        return android.view.KeyEvent.KEYCODE_TV_TIMER_PROGRAMMING;
    }

    /**
     * Key code constant: Zoom mode key.
     * Changes Zoom mode (Normal, Full, Zoom, Wide-zoom, etc.)
     */
    @SimpleProperty(description = " Key code constant: Zoom mode key.Changes Zoom mode (Normal, Full, Zoom, Wide-zoom, etc.) ")
    public int KEYCODE_TV_ZOOM_MODE () {
        return android.view.KeyEvent.KEYCODE_TV_ZOOM_MODE;
    }

    /**
     * Key code constant: 'U' key.
     */
    @SimpleProperty(description = " Key code constant: 'U' key. /关键代码常")
    public int KEYCODE_U () {
        return android.view.KeyEvent.KEYCODE_U;
    }

    /**
     * Key code constant: Unknown key code.
     */
    @SimpleProperty(description = " Key code constant: Unknown key code. /按按键码常量量：")
    public int KEYCODE_UNKNOWN () {
        // Code 0. A key the platform has no mapping for reports 0, so several different physical
        // keys can arrive with this same KeyCode, and the blocks cannot tell them apart.
        return android.view.KeyEvent.KEYCODE_UNKNOWN;
    }

    /**
     * Key code constant: 'V' key.
     */
    @SimpleProperty(description = " Key code constant: 'V' key. /关键代码常")
    public int KEYCODE_V () {
        return android.view.KeyEvent.KEYCODE_V;
    }

    /**
     * Key code constant: Voice Assist key.
     * Launches the global voice assist activity. Not delivered to applications.
     */
    @SimpleProperty(description = " Key code constant: Voice Assist key.Launches the global voice assist activity. Not delivered to applications. /按键码常量：语音辅助键。启动全球语音")
    public int KEYCODE_VOICE_ASSIST () {
        return android.view.KeyEvent.KEYCODE_VOICE_ASSIST;
    }

    /**
     * Key code constant: Volume Down key.
     * Adjusts the speaker volume down.
     */
    @SimpleProperty(description = " Key code constant: Volume Down key.Adjusts the speaker volume down. /按按键码常量：音量下降键。")
    public int KEYCODE_VOLUME_DOWN () {
        // Volume Down is 25 and Volume Up 24. Because the listener does not consume them, the
        // system volume still changes when they arrive. While the bound layout lacks focus, the
        // system handles them alone and no event fires.
        return android.view.KeyEvent.KEYCODE_VOLUME_DOWN;
    }

    /**
     * Key code constant: Volume Mute key.
     * Mutes the speaker, unlike {@link #KEYCODE_MUTE}.
     * This key should normally be implemented as a toggle such that the first press
     * mutes the speaker and the second press restores the original volume.
     */
    @SimpleProperty(description = " Key code constant: Volume Mute key.Mutes the speaker, unlike {@link #KEYCODE_MUTE}.This key should normally be implemented as a toggle such that the first pressmutes the speaker and the second press restores the original volume. /按键码常量：音量静音键。静音扬声器不同于{@ Link LyKiCODEDY静音}。该键通常应被实现为切换，以使")
    public int KEYCODE_VOLUME_MUTE () {
        // Code 164; the microphone mute key, KEYCODE_MUTE, is 91.
        return android.view.KeyEvent.KEYCODE_VOLUME_MUTE;
    }

    /**
     * Key code constant: Volume Up key.
     * Adjusts the speaker volume up.
     */
    @SimpleProperty(description = " Key code constant: Volume Up key.Adjusts the speaker volume up. /按按键码常量：音量上升键")
    public int KEYCODE_VOLUME_UP () {
        return android.view.KeyEvent.KEYCODE_VOLUME_UP;
    }

    /**
     * Key code constant: 'W' key.
     */
    @SimpleProperty(description = " Key code constant: 'W' key. /按键码常量：")
    public int KEYCODE_W () {
        return android.view.KeyEvent.KEYCODE_W;
    }

    /**
     * Key code constant: Wakeup key.
     * Wakes up the device.  Behaves somewhat like {@link #KEYCODE_POWER} but it
     * has no effect if the device is already awake.
     */
    @SimpleProperty(description = " Key code constant: Wakeup key.Wakes up the device.Behaves somewhat like {@link #KEYCODE_POWER} but ithas no effect if the device is already awake. /按键码常量：唤醒键。唤醒设备。行为有点像{@ Link LyKiCODEDEPOWER }，但")
    public int KEYCODE_WAKEUP () {
        return android.view.KeyEvent.KEYCODE_WAKEUP;
    }

    /**
     * Key code constant: Window key.
     * On TV remotes, toggles picture-in-picture mode or other windowing functions.
     * On Android Wear devices, triggers a display offset.
     */
    @SimpleProperty(description = " Key code constant: Window key.On TV remotes, toggles picture-in-picture mode or other windowing functions.On Android Wear devices, triggers a display offset. /按键码常量：窗口键。在电视上遥控，切换图片中的图片模式或")
    public int KEYCODE_WINDOW () {
        return android.view.KeyEvent.KEYCODE_WINDOW;
    }

    /**
     * Key code constant: 'X' key.
     */
    @SimpleProperty(description = " Key code constant: 'X' key. /关键代码常")
    public int KEYCODE_X () {
        return android.view.KeyEvent.KEYCODE_X;
    }

    /**
     * Key code constant: 'Y' key.
     */
    @SimpleProperty(description = " Key code constant: 'Y' key. /按按键码常量")
    public int KEYCODE_Y () {
        return android.view.KeyEvent.KEYCODE_Y;
    }

    /**
     * Key code constant: Japanese Yen key.
     */
    @SimpleProperty(description = " Key code constant: Japanese Yen key. /按按键码常量：日")
    public int KEYCODE_YEN () {
        return android.view.KeyEvent.KEYCODE_YEN;
    }

    /**
     * Key code constant: 'Z' key.
     */
    @SimpleProperty(description = " Key code constant: 'Z' key. /按按键码常量")
    public int KEYCODE_Z () {
        return android.view.KeyEvent.KEYCODE_Z;
    }

    /**
     * Key code constant: Japanese full-width/half-width key.
     */
    @SimpleProperty(description = " Key code constant: Japanese full-widthhalf-width key. /按键码常量：日本全宽度")
    public int KEYCODE_ZENKAKU_HANKAKU () {
        return android.view.KeyEvent.KEYCODE_ZENKAKU_HANKAKU;
    }

    /**
     * Key code constant: Zoom in key.
     */
    @SimpleProperty(description = " Key code constant: Zoom in key. /按按键码常量：")
    public int KEYCODE_ZOOM_IN () {
        return android.view.KeyEvent.KEYCODE_ZOOM_IN;
    }

    /**
     * Key code constant: Zoom out key.
     */
    @SimpleProperty(description = " Key code constant: Zoom out key. /按按键码常量：")
    public int KEYCODE_ZOOM_OUT () {
        return android.view.KeyEvent.KEYCODE_ZOOM_OUT;
    }
}
